/*
 * Holds a selection flag and an AssetItem for a subclass to bind; it observes no local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.AssetItem;

public abstract class ToggleBaseBinding extends ViewDataBinding {

	public Boolean selected;

	public AssetItem previewData;

	public ToggleBaseBinding(View root) {
		super(null, root, 0);
	}
}

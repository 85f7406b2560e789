/*
 * Holds the selection flag, font item and tier list that a subclass binds; it registers no local
 * observables.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.FontResponse;
import app.model2.Tier;

import java.util.List;

public abstract class ItemListBaseBinding extends ViewDataBinding {

	public Boolean selected;

	public FontResponse.FontItem item;

	public List<Tier> tagList;

	public ItemListBaseBinding(View root) {
		super(null, root, 0);
	}
}

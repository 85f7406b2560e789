/*
 * Abstract base for a font item binding that holds the AssetFontInfo, a title and a visibility
 * flag for subclasses; it observes no local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.AssetFontInfo;

public abstract class TextModelBaseBinding extends ViewDataBinding {

    public AssetFontInfo itemModel;

    public String titleText;

    public Boolean visibleFlag;

    public TextModelBaseBinding(View view) {
        super(null, view, 0);
    }
}

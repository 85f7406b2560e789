/*
 * Abstract base that holds a tier list, a selection flag and a font item for subclasses, and tells
 * the base binding to expect no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.model.FontResponse;
import app.model2.Tier;

public abstract class ItemBinding extends ViewDataBinding {
    public List<Tier> items;
    public Boolean selected;
    public FontResponse.FontItem presenter;

    public ItemBinding(View view) {
        super(null, view, 0);
    }
}

/*
 * Abstract base holding the color and visible variables that a card item binding reads during
 * binding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.ColorData;

public abstract class CardBaseBinding extends ViewDataBinding {
    public ColorData color;
    public Boolean visible;

    public CardBaseBinding(View view) {
        super(null, view, 0);
    }
}

/*
 * Abstract base that keeps one TextView and the colorModel and enabled variables for subclasses,
 * with no observable fields registered.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Effect;

public abstract class TextStateBinding extends ViewDataBinding {

    public final TextView textView;

    public TextStateBinding(View root, TextView textView) {
        super(null, root, 0);
        this.textView = textView;
    }

    public Effect.NormalEffect colorModel;
    public Boolean enabled;
}

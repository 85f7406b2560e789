/*
 * Abstract base that holds a label TextView, an enabled flag and a glitch-effect style value for
 * subclasses, passing no binding component and zero observable fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Effect;

public abstract class TextStyleBindingBase extends ViewDataBinding {
    public Boolean enabledFlag;
    public final TextView textView;
    public Effect.GlitchEffect styleData;

    public TextStyleBindingBase(View vg, TextView textView) {
        super(null, vg, 0);
        this.textView = textView;
    }
}

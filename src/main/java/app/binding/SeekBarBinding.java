/*
 * Abstract base holding two views and two untyped Object slots for seek-bar layouts. The first
 * constructor takes an image view and a layout and tells the base binding to expect one observable
 * field. The second takes two ISeekBar views and a label text view and expects two. label is set
 * only by the second constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.view.ISeekBar;

public abstract class SeekBarBinding extends ViewDataBinding {
    public final View firstSeekBar;
    public final View secondSeekBar;
    public Object data;
    public Object label;

    public SeekBarBinding(View obj, AppCompatImageView appCompatImageView, LinearLayout linearLayout) {
        super(null, obj, 1);
        this.firstSeekBar = appCompatImageView;
        this.secondSeekBar = linearLayout;
    }

    public SeekBarBinding(View obj, ISeekBar iSeekBar, ISeekBar iSeekBar2, TextView textView) {
        super(null, obj, 2);
        this.firstSeekBar = iSeekBar;
        this.secondSeekBar = iSeekBar2;
        this.label = textView;
    }
}

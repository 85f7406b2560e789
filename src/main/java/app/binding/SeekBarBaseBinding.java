/*
 * Abstract base holding a seek bar and, when the second constructor is used, its FrameLayout
 * container. The two Object fields hold bound values for subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.view.ISeekBar;

public abstract class SeekBarBaseBinding extends ViewDataBinding {

    public final ISeekBar seekBar;

    public Object boundItem;

    public FrameLayout container;

    public Object boundTitle;

    public SeekBarBaseBinding(View view, ISeekBar iSeekBar) {

        // The one-argument form declares one observable local field and leaves container null; the
        // container form declares two.
        super(null, view, 1);

        this.seekBar = iSeekBar;
    }

    public SeekBarBaseBinding(View view, FrameLayout frameLayout, ISeekBar iSeekBar) {
        super(null, view, 2);
        this.container = frameLayout;

        this.seekBar = iSeekBar;
    }
}

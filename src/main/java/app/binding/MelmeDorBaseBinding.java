package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.view.ISeekBar;

/**
 * Base of the dash-brush settings binding: three seek bars (size, spacing, width) that follow
 * three observed LiveData fields of the view model.
 */
public abstract class MelmeDorBaseBinding extends ViewDataBinding {

    public final Guideline guidelineCenter;
    public final ISeekBar seekBarSize;
    public final ISeekBar seekBarSpace;
    public final ISeekBar seekBarWidth;
    public final TextView titleView;

    /** The bound variables: the view model and the fragment. */
    public Object viewModel;
    public Object fragment;

    public MelmeDorBaseBinding(View root, Guideline guidelineCenter, ISeekBar seekBarSize, ISeekBar seekBarSpace, ISeekBar seekBarWidth, TextView titleView) {
        super(null, root, 3);
        this.guidelineCenter = guidelineCenter;
        this.seekBarSize = seekBarSize;
        this.seekBarSpace = seekBarSpace;
        this.seekBarWidth = seekBarWidth;
        this.titleView = titleView;
    }
}

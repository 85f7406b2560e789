/*
 * Abstract base for a panel of five ISeekBar views handed in by a concrete subclass, plus a
 * CollageSlots view-model field for subclasses to bind. It holds references and does no binding
 * itself.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.view.ISeekBar;

import collage.state.CollageSlots;

public abstract class SeekBarPanelBinding extends ViewDataBinding {
    public final ISeekBar firstSeekBar;
    public final ISeekBar secondSeekBar;
    public final ISeekBar thirdSeekBar;
    public final ISeekBar fourthSeekBar;
    public final ISeekBar fifthSeekBar;
    public CollageSlots viewModel;

    public SeekBarPanelBinding(
            View view,
            ISeekBar firstSeekBar,
            ISeekBar secondSeekBar,
            ISeekBar thirdSeekBar,
            ISeekBar fourthSeekBar,
            ISeekBar fifthSeekBar
    ) {
        // 7 is the number of local field slots the base class reserves for observed data.
        super((Object) null, view, 7);
        this.firstSeekBar = firstSeekBar;
        this.secondSeekBar = secondSeekBar;
        this.thirdSeekBar = thirdSeekBar;
        this.fourthSeekBar = fourthSeekBar;
        this.fifthSeekBar = fifthSeekBar;
    }
}

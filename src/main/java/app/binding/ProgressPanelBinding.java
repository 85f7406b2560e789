/*
 * Abstract base for a progress panel binding. It holds the icon, seek bar, value and label views
 * handed in by a concrete subclass, plus a StatusViewModel and a ProgressFragment field for
 * subclasses to bind. It does no binding work itself.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import state.StatusViewModel;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.adjust.progress.ProgressFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

public abstract class ProgressPanelBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final ISeekBar seekBar;
    public final TextView valueText;
    public final TextView labelText;

    public StatusViewModel viewModel;
    public ProgressFragment progressFragment;

    public ProgressPanelBinding(
            View view,
            AppCompatImageView iconView,
            ISeekBar seekBar,
            TextView valueText,
            TextView labelText
    ) {
        // The 2 passed to ViewDataBinding is the number of local field slots reserved for observed
        // data.
        super(null, view, 2);
        this.iconView = iconView;
        this.seekBar = seekBar;
        this.valueText = valueText;
        this.labelText = labelText;
    }
}

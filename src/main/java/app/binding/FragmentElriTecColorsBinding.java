package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.colors.ElriTecColorsFragment;

/**
 * Base of ElriTecColorsBinding (layout fragment_fit_background_colors): the apply button, the
 * selected colour, the expand button, the divider line and the colour list, and the bound fragment.
 */
public abstract class FragmentElriTecColorsBinding extends ViewBindingBase {

    public final AppCompatImageView buttonApply;
    public final AppCompatImageView selectedColor;
    public final FrameLayout buttonExpand;
    public final View line;
    public final RecyclerView recyclerView;

    protected ElriTecColorsFragment mFragment;

    protected FragmentElriTecColorsBinding(View root, AppCompatImageView buttonApply, AppCompatImageView selectedColor, FrameLayout buttonExpand, View line, RecyclerView recyclerView) {
        super(root, buttonApply, selectedColor, buttonExpand, line, recyclerView);
        this.buttonApply = buttonApply;
        this.selectedColor = selectedColor;
        this.buttonExpand = buttonExpand;
        this.line = line;
        this.recyclerView = recyclerView;
    }
}

/*
 * Keeps the expand button and the colour list of the text-template colours layout in final fields
 * that a subclass passes through the constructor. It also keeps the bound fragment in mFragment,
 * which a subclass can set and read.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.piceditor.photoeffect.ui.editor.feature.template.color.TextTemplateColorsFragment;

/**
 * Base of TextTemplateColorsBinding (layout fragment_feature_text_template_colors): the expand
 * button and the colour list, and the bound fragment.
 */
public abstract class FragmentTextTemplateColorsBinding extends ViewDataBinding {

    public final FrameLayout buttonExpand;
    public final RecyclerView recyclerView;

    protected TextTemplateColorsFragment mFragment;

    protected FragmentTextTemplateColorsBinding(View root, FrameLayout buttonExpand, RecyclerView recyclerView) {
        // The data binding base gets no binding component and zero observed local fields, so no
        // field of this binding is watched for changes.
        super(null, root, 0);
        this.buttonExpand = buttonExpand;
        this.recyclerView = recyclerView;
    }
}

/*
 * Abstract base for two editor layouts that share generic view slots. The constructor chosen
 * decides what each slot holds and how many observed fields the binding tracks: three for the
 * layout with seek bars and text, one for the image layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.view.ISeekBar;

import app.dialog.base.BaseViewModel;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public abstract class EditorBaseBinding extends ViewDataBinding {

    public BaseViewModel viewModel;

    public Object dataObject;

    public final View firstView;

    public final View secondView;

    public final View thirdView;

    public final ISeekBar seekBar;

    /**
     * Here secondView and thirdView are seek bars and firstView is a TextView.
     */
    public EditorBaseBinding(View view, ISeekBar seekBar, ISeekBar view2, ISeekBar view3, TextView textView) {
        super(null, view, 3);
        this.seekBar = seekBar;
        this.firstView = textView;
        this.secondView = view2;
        this.thirdView = view3;
    }

    /**
     * In this layout firstView is the ConstraintLayout, secondView the GPU image view and
     * thirdView the image view, while seekBar is the only slider.
     */
    public EditorBaseBinding(View view, ConstraintLayout constraintLayout2, GPUImageView gpuImageView, AppCompatImageView appCompatImageView, ISeekBar iSeekBar) {
        super(null, view, 1);
        this.firstView = constraintLayout2;
        this.secondView = gpuImageView;
        this.thirdView = appCompatImageView;
        this.seekBar = iSeekBar;
    }

}

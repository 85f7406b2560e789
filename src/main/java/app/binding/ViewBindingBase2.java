package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.view.IEditText;

/**
 * Base of the export size dialog binding: the confirm button, the custom width and height
 * fields, the custom-size icon and the two format radio buttons.
 */
public abstract class ViewBindingBase2 extends ViewDataBinding {

    public final View confirmLayout;
    public final IEditText editWidth;
    public final IEditText editHeight;
    public final AppCompatImageView customIcon;
    public final View jpgRadio;
    public final View pngRadio;

    /** The bound dialog. */
    public Object sizeDialog;

    public ViewBindingBase2(View root, FrameLayout confirmLayout, IEditText editHeight, IEditText editWidth, AppCompatImageView customIcon, RadioButton jpgRadio, RadioButton pngRadio) {
        super(null, root, 0);
        this.confirmLayout = confirmLayout;
        this.editWidth = editWidth;
        this.editHeight = editHeight;
        this.customIcon = customIcon;
        this.jpgRadio = jpgRadio;
        this.pngRadio = pngRadio;
    }
}

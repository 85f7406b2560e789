/*
 * Holds a card view and a frame layout passed in by a subclass, plus an activity field, and tells
 * the base binding to expect no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.albevio.piceditor.photoeffect.ui.editor.feature.text.edit_text.EditTextActivity;

public abstract class EditTextBinding extends ViewDataBinding {
    public final CardView cardView;
    public final FrameLayout frameLayout;
    public EditTextActivity editActivity;

    public EditTextBinding(View view, CardView cardView, FrameLayout frameLayout) {
        super(null, view, 0);
        this.cardView = cardView;
        this.frameLayout = frameLayout;
    }
}

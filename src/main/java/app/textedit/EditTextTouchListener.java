package app.textedit;

import android.view.MotionEvent;
import android.view.View;

import app.photo.AppUtils;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.edit_text.EditTextActivity;
import com.albevio.piceditor.photoeffect.view.IEditText;

import dp.i_2;

/**
 * Shows the keyboard for the text field whenever the activity's view is touched.
 */
public final class EditTextTouchListener implements View.OnTouchListener {
    public final EditTextActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        EditTextActivity activity = this.activity;
        EditTextActivity.Companion companion = EditTextActivity.Companion;
        i_2.f(activity, "this$0");
        AppUtils.showKeyboard((IEditText) activity.findCachedViewById(R.id.editText));
        // Returning false leaves the event unconsumed, so the touched view still handles it as
        // usual.
        return false;
    }

    public EditTextTouchListener(EditTextActivity activity) {
        this.activity = activity;
    }
}

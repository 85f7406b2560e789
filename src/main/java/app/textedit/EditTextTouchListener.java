/*
 * Touch listener for the text editing screen that focuses the editText view and asks the input
 * method to show the soft keyboard on every touch.
 */
package app.textedit;

import android.view.MotionEvent;
import android.view.View;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.edit_text.EditTextActivity;
import com.albevio.piceditor.photoeffect.view.IEditText;

import kotlin.jvm.internal.Intrinsics;

public final class EditTextTouchListener implements View.OnTouchListener {
    public final EditTextActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        EditTextActivity activity = this.activity;
        EditTextActivity.Companion companion = EditTextActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        IEditText editText = (IEditText) activity.findCachedView(R.id.editText);
        // Focus is requested first so that showSoftInput targets a view that holds input focus.
        // SHOW_IMPLICIT marks the request as one the user did not explicitly make.
        editText.requestFocus();
        ((android.view.inputmethod.InputMethodManager) editText.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
                .showSoftInput(editText, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
        // Returning false leaves the event unconsumed, so the view still receives and handles the
        // touch itself.
        return false;
    }

    public EditTextTouchListener(EditTextActivity activity) {
        this.activity = activity;
    }
}

/*
 * Attaches the custom height field's text watcher only while that field has focus. Together with
 * WidthFocusListener, this keeps only the focused dimension field's watcher reacting to edits, so
 * typing in one field is not handled by the other field's watcher.
 */
package app.collage.sizepicker;

import android.view.View;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.view.IEditText;

import kotlin.jvm.internal.Intrinsics;

public final class HeightFocusListener
implements View.OnFocusChangeListener {

    public final CustomSizeDialog dialog;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        CustomSizeDialog dialog = this.dialog;
        CustomSizeDialog.Companion companion = CustomSizeDialog.companion;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Gaining focus also detaches the width watcher and marks the custom size as selected.
        // Losing focus only detaches the height watcher.
        if (hasFocus) {
            ((IEditText) dialog.findCachedView(R.id.edtCustomHeight)).addTextChangedListener(dialog.getHeightWatcher());
            ((IEditText) dialog.findCachedView(R.id.edtCustomWidth)).removeTextChangedListener(dialog.getWidthWatcher());
            dialog.setCustomSelected(true);
        } else {
            ((IEditText) dialog.findCachedView(R.id.edtCustomHeight)).removeTextChangedListener(dialog.getHeightWatcher());
        }
    }

    public HeightFocusListener(CustomSizeDialog dialog) {
        this.dialog = dialog;
    }
}

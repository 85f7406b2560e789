/*
 * Attaches the custom width field's text watcher only while that field has focus. It mirrors
 * HeightFocusListener, so at most the focused dimension field's watcher reacts to edits and
 * changes in one field are not picked up by the other field's watcher.
 */
package app.collage.sizepicker;

import android.view.View;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.view.IEditText;

import kotlin.jvm.internal.Intrinsics;

public final class WidthFocusListener
implements View.OnFocusChangeListener {

    public final CustomSizeDialog dialog;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        CustomSizeDialog dialog = this.dialog;
        CustomSizeDialog.Companion companion = CustomSizeDialog.companion;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Gaining focus also detaches the height watcher and marks the custom size as selected.
        // Losing focus only detaches the width watcher.
        if (hasFocus) {
            ((IEditText) dialog.findCachedView(R.id.edtCustomWidth)).addTextChangedListener(dialog.getWidthWatcher());
            ((IEditText) dialog.findCachedView(R.id.edtCustomHeight)).removeTextChangedListener(dialog.getHeightWatcher());
            dialog.setCustomSelected(true);
        } else {
            ((IEditText) dialog.findCachedView(R.id.edtCustomWidth)).removeTextChangedListener(dialog.getWidthWatcher());
        }
    }

    public WidthFocusListener(CustomSizeDialog dialog) {
        this.dialog = dialog;
    }
}

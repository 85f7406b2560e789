/*
 * Focus listener for the custom-height box of an ExportSizeDialog that keeps the height text
 * watcher attached only while that box has focus, detaching the width watcher and marking the
 * custom size as selected when focus arrives.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.EditText;

import com.allelix.foto.collagemaker.R;

import kotlin.jvm.internal.Intrinsics;

public final class CustomHeightFocusListener implements View.OnFocusChangeListener {
    public final ExportSizeDialog f$0;

    public CustomHeightFocusListener(ExportSizeDialog exportSizeDialog) {
        this.f$0 = exportSizeDialog;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        ExportSizeDialog dialog = this.f$0;
        int defaultIndex = ExportSizeDialog.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // A true z means focus was gained; on loss, only the height watcher is detached and
        // selection is left unchanged.
        if (z) {
            ((EditText) dialog.findViewCached(R.id.edtCustomHeight)).addTextChangedListener(dialog.getHeightWatcher());
            ((EditText) dialog.findViewCached(R.id.edtCustomWidth)).removeTextChangedListener(dialog.getWidthWatcher());
            dialog.setCustomSizeSelected(true);
            return;
        }
        ((EditText) dialog.findViewCached(R.id.edtCustomHeight)).removeTextChangedListener(dialog.getHeightWatcher());
    }
}

/*
 * Mirror of the custom-height listener for the custom-width box: on gaining focus it attaches the
 * width watcher, detaches the height watcher and marks the custom size selected.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.EditText;

import com.allelix.foto.collagemaker.R;

import kotlin.jvm.internal.Intrinsics;

public final class CustomWidthFocusListener implements View.OnFocusChangeListener {
    public final ExportSizeDialog f$0;

    public CustomWidthFocusListener(ExportSizeDialog exportSizeDialog) {
        this.f$0 = exportSizeDialog;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        ExportSizeDialog dialog = this.f$0;
        int defaultIndex = ExportSizeDialog.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Removing the height watcher here means typing in the width box cannot fire it; on loss
        // only the width watcher is detached.
        if (z) {
            ((EditText) dialog.findViewCached(R.id.edtCustomWidth)).addTextChangedListener(dialog.getWidthWatcher());
            ((EditText) dialog.findViewCached(R.id.edtCustomHeight)).removeTextChangedListener(dialog.getHeightWatcher());
            dialog.setCustomSizeSelected(true);
            return;
        }
        ((EditText) dialog.findViewCached(R.id.edtCustomWidth)).removeTextChangedListener(dialog.getWidthWatcher());
    }
}

package app.editor.handlers;

import android.util.Size;

/**
 * Mirrors ExportSuccessHandler, so the size and exporting flag are restored whether the export
 * succeeds or fails.
 */
public final class ExportErrorHandler implements bn.b_2 {
    public final EditorSessionHelper owner;

    public final Size backupSize;

    public ExportErrorHandler(EditorSessionHelper editorSessionHelper, Size size) {
        this.owner = editorSessionHelper;
        this.backupSize = size;
    }

    @Override
    public final void accept(Object obj) {
        EditorSessionHelper owner = this.owner;
        Size backupSize = this.backupSize;
        Throwable error = (Throwable) obj;
        dp.i_2.f(owner, "this$0");
        dp.i_2.f(backupSize, "$backupSize");
        owner.restoreSize(backupSize);
        owner.setExporting(false);
    }
}

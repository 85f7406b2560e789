/*
 * On an export error, puts the saved Size back on the EditorSessionHelper and clears its exporting
 * flag; the Throwable itself is neither inspected nor logged.
 */
package app.editor.handlers;

import android.util.Size;

public final class ExportErrorHandler implements io.reactivex.functions.Consumer {
    public final EditorSessionHelper owner;

    /**
     * Size captured before the export, restored when it fails.
     */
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backupSize, "$backupSize");
        owner.restoreSize(backupSize);
        owner.setExporting(false);
    }
}

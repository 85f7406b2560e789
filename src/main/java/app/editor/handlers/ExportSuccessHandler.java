/*
 * On a successful export, puts the saved Size back on the EditorSessionHelper and clears its
 * exporting flag, the same two steps taken on failure.
 */
package app.editor.handlers;

import android.util.Size;

import java.io.File;

public final class ExportSuccessHandler implements io.reactivex.functions.Consumer {
    public final EditorSessionHelper owner;

    public final Size backupSize;

    public ExportSuccessHandler(EditorSessionHelper editorSessionHelper, Size size) {
        this.owner = editorSessionHelper;
        this.backupSize = size;
    }

    @Override
    public final void accept(Object obj) {
        EditorSessionHelper owner = this.owner;
        Size backupSize = this.backupSize;
        // A value that is not a File fails this cast before the size is restored; otherwise the
        // File is not used further.
        File file = (File) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backupSize, "$backupSize");
        owner.restoreSize(backupSize);
        owner.setExporting(false);
    }
}

/*
 * Wraps a FileExportTask in Maybe.fromCallable, so the export runs only on subscription and a null
 * result completes empty.
 */
package app.blur

import com.fit.ElriTecEditorView
import com.fit.background.ElriTecView
import java.io.File

class FitExportFileFactory : ExportFileFactory {

    override fun createFile(editorView: ElriTecEditorView?, backgroundView: ElriTecView?): io.reactivex.Maybe<File> {
        val task = FileExportTask(backgroundView, editorView)
        return io.reactivex.Maybe.fromCallable(task)
    }
}

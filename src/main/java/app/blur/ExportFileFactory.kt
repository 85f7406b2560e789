/*
 * Contract for building an export file from editor and background views.
 */
package app.blur

import com.fit.ElriTecEditorView
import com.fit.background.ElriTecView
import java.io.File

interface ExportFileFactory {
    fun createFile(editorView: ElriTecEditorView?, backgroundView: ElriTecView?): io.reactivex.Maybe<File>
}

package app.blur

import android.graphics.Bitmap
import android.graphics.Canvas
import com.fit.ElriTecEditorView
import com.fit.background.ElriTecView
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Callable

/**
 * Renders the fit-background result (the background view, then the fitted photo over it) at the
 * views' size and writes it as a PNG into the cache directory. Returns the file.
 */
class FileExportTask(
    private val backgroundView: ElriTecView?,
    private val editorView: ElriTecEditorView?
) : Callable<File> {
    override fun call(): File {
        val source = editorView ?: backgroundView ?: throw IllegalStateException("No view to export")
        val width = source.width.coerceAtLeast(1)
        val height = source.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        backgroundView?.draw(canvas)
        editorView?.draw(canvas)
        val file = File(source.context.cacheDir, "fit_background_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        bitmap.recycle()
        return file
    }
}

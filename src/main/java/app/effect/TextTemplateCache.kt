/*
 * Renders one preview image for each TextType the first time it is asked for and stores it as a
 * PNG under the app's files directory, so later calls return the stored file without rendering
 * again.
 */
package app.effect

import android.graphics.Bitmap
import android.graphics.Color
import app.border.TextBitmapFactory
import app.font.model.TextType
import core.AppContextHolder
import java.io.File
import java.io.FileOutputStream

object TextTemplateCache {

    private val textRenderer = lazy { TextBitmapFactory() }

    fun getTemplateFile(type: TextType): File {

        val folder = File(AppContextHolder.context.filesDir, "TextTemplateImage").apply {
            if (!exists()) mkdirs()
        }

        // The _v1 suffix is part of the file name; changing it makes every type render again.
        val cacheName = "${type.name}_v1"
        val file = File(folder, cacheName)

        if (file.exists()) return file

        // blockingGet holds the calling thread until the text bitmap is ready.
        val bitmap: Bitmap = textRenderer.value.renderText(
            "Text Preview",
            7L,
            Color.WHITE,
            type,
            false,
            0f
        ).blockingGet()

        val out = FileOutputStream(file)
        try {
            out.use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }
        } catch (e: Exception) {
            // Remove the partly written file, otherwise the exists check above would return it on
            // the next call.
            file.delete()
            throw e
        }

        return file
    }
}

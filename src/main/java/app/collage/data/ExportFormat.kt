/*
 * Lists the export image formats, each with a display title and file extension, and maps each one
 * to Android's bitmap compression format.
 */
package app.collage.data

import android.graphics.Bitmap

enum class ExportFormat(val title: String, val extension: String) {
    PNG("PNG", "png"),
    JPEG("JPEG", "jpg"),
    ;


    fun toCompressFormat(): Bitmap.CompressFormat {
        return when (this) {
            PNG -> Bitmap.CompressFormat.PNG
            JPEG -> Bitmap.CompressFormat.JPEG
        }
    }
}

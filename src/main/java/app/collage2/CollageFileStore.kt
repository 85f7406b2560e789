package app.collage2

import android.content.Context
import android.os.Environment
import java.io.File

class CollageFileStore(val context: Context) {

    fun getPicturesPath(): String = "${Environment.DIRECTORY_PICTURES}${File.separator}CollageMaker"

    /* ------------ Create/ensure dirs ------------ */

    fun getPreviewsDir(): File =
        File(context.filesDir, "Previews").apply { if (!exists()) mkdirs() }

    fun getCollagesDir(): File =
        File(context.filesDir, "Collages").apply { if (!exists()) mkdirs() }

    fun getFreeStylesDir(): File =
        File(context.filesDir, "FreeStyles").apply { if (!exists()) mkdirs() }

    fun getPipsDir(): File =
        File(context.filesDir, "Pips").apply { if (!exists()) mkdirs() }


    /* ------------ New-file factories ------------ */

    /** Unique save path for exported pictures (Pictures/CollageMaker). */
    fun newPicturePath(ext: String): String =
        "${getPicturesPath()}${File.separator}IMG_${System.currentTimeMillis()}.$ext"


    /** New FreeStyle file. */
    fun newFreeStyleFile(): File =
        createUniqueFile(getFreeStylesDir(), "img")

    /** New Pip file. */
    fun newPipFile(): File =
        createUniqueFile(getPipsDir(), "img")

    /** New Collage file. */
    fun newCollageFile(): File =
        createUniqueFile(getCollagesDir(), "img")

    /* ------------ Temp files ------------ */

    /** Temp file for crop flows. */
    fun getTempBgCropFile(): File =
        File(context.cacheDir, "temp_bg_crop")

    /** A fresh file in the app cache for a downloaded sticker. */
    fun getTempFile(): File =
        createUniqueFile(context.cacheDir, "sticker")

    fun getCacheFolder(): File = getTempFile()

    val cacheFile: File
        get() = getTempFile()

    /** Picks a name from the prefix and current time, adding a counter while a non-empty file already has it. */
    fun createUniqueFile(dir: File, prop: String): File {
        val ts = System.currentTimeMillis()
        var attempt = 0
        var f: File
        do {
            val name = "${prop}_$ts" + if (attempt == 0) "" else "_$attempt"
            f = File(dir, name)
            attempt++
        } while (f.exists() && f.length() > 0)
        return f
    }
}

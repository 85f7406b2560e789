package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/** Stream, file and asset helpers, plus the view toggles that Java callers reach statically. */
object StreamUtil {

    private const val ASSET_PREFIX = "file:///android_asset/"

    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun hide(view: View) = view.hide()

    @JvmStatic
    fun makeInvisible(view: View) = view.makeInvisible()

    /** Stops the view's running animation. */
    @JvmStatic
    fun clearAnimation(view: View) = view.clearAnimation()

    /** Called once an item is unlocked: its lock icon goes away. */
    @JvmStatic
    fun updateLockIcon(lockIcon: View) = lockIcon.hide()

    /**
     * Opens [path]: an asset url (file:///android_asset/...), a uri with a scheme (content://,
     * file://...) or a plain file path. Null when it cannot be opened.
     */
    @JvmStatic
    fun openInputStream(context: Context, path: String): InputStream? = try {
        when {
            path.startsWith(ASSET_PREFIX) -> context.assets.open(path.removePrefix(ASSET_PREFIX))
            path.startsWith("/") -> FileInputStream(File(path))
            else -> context.contentResolver.openInputStream(Uri.parse(path))
        }
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun openStream(context: Context, path: String): InputStream? = openInputStream(context, path)

    /** Opens the asset at [path] (relative to the assets root); null when missing. */
    @JvmStatic
    fun openAsset(context: Context, path: String): InputStream? = try {
        context.assets.open(path)
    } catch (e: IOException) {
        null
    }

    /** The asset at [path] read as UTF-8 text. */
    @JvmStatic
    fun readAsset(context: Context, path: String): String =
        context.assets.open(path).bufferedReader().use { it.readText() }

    /** Copies [input] into [file] (replacing it) and closes [input]; false when the copy fails. */
    @JvmStatic
    fun copyToFile(input: InputStream, file: File): Boolean = try {
        input.use { source ->
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { source.copyTo(it) }
        }
        true
    } catch (e: IOException) {
        false
    }

    @JvmStatic
    fun copyStreamToFile(input: InputStream, file: File): Boolean = copyToFile(input, file)

    @JvmStatic
    fun writeToFile(input: InputStream, file: File): Boolean = copyToFile(input, file)

    /** The view drawn into a new bitmap of its current size. */
    @JvmStatic
    fun captureBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}

package dradavex

import android.net.Uri
import core.AppContextHolder

/** Checks on the image handed to the crop screen. */
object CropSource {
    /** True when the image behind [uri] can be opened for reading. */
    @JvmStatic
    fun isReadable(uri: Uri): Boolean = try {
        AppContextHolder.context.contentResolver.openInputStream(uri)?.use { true } ?: false
    } catch (e: Exception) {
        false
    }
}

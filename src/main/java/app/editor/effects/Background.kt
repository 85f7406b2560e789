/*
 * Describes a background as either a color or an image file path, both written by Gson under the
 * annotated keys.
 */
package app.editor.effects

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName

sealed class Background {
    data class ColorBackground(
        @SerializedName("color")
        var color: Int = -1
    ) : Background()

    data class ImageBackground(
        @SerializedName("imageFilePath")
        var imageFilePath: String = "",
    ) : Background() {
        @Transient
        @JvmField
        var bitmap: Bitmap? = null

        @Transient
        @JvmField
        var cachedBitmap: Bitmap? = null
    }
}

package app.editor.effects

import android.graphics.Bitmap
import serialization.FieldKey

sealed class Background {
    data class Color(
        @FieldKey("color")
        var color: Int = -1
    ) : Background()

    data class Image(
        @FieldKey("imageFilePath")
        var imageFilePath: String = "",
    ) : Background() {
        /**
         * bitmap and cachedBitmap sit in the class body, so equals, hashCode and copy ignore both.
         */
        @Transient
        var bitmap: Bitmap? = null

        @Transient
        var cachedBitmap: Bitmap? = null
    }
}

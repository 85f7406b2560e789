/*
 * Closed set of collage background kinds, each with the fields Gson reads and writes under its
 * SerializedName keys. Because the class is sealed, a when over Background can cover every variant
 * without an else branch.
 */
package app.collage.data

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName

sealed class Background {
    data class PatternImage(@SerializedName("image") val image: String) : Background()
    data class GradientColors(@SerializedName("angle") val angle: Int, @SerializedName("colors") var colors: List<Int>) : Background() {
        override fun toString(): String = "GradientColor(angle=$angle, colors=$colors)"
    }
    data class ColorFill(@SerializedName("color") val color: Int) : Background() {
        override fun toString(): String = "Color(color=$color)"
    }
    class ImageFill(@SerializedName("image")val image: String) : Background() {
        @Transient
        var rawImage: Bitmap? = null

        override fun toString(): String = "Image(image=$image, rawImage=$rawImage)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ImageFill) return false
            if (image != other.image) return false
            if (rawImage != other.rawImage) return false
            return true
        }

        override fun hashCode(): Int = image.hashCode() * 31 + (rawImage?.hashCode() ?: 0)
    }
    data class GradientImage(@SerializedName("image") val image: String) : Background()
    data class BlurFill(@SerializedName("image") val image: String, @SerializedName("radius") val radius: Float, @Transient val bitmap: Bitmap?) : Background() {
        override fun toString(): String = "Blur(image=$image, radius=$radius, bitmap=$bitmap)"
    }
}

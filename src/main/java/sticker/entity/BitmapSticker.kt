/*
 * Holds the saved state of one image sticker as a Gson-annotated record. The constructor takes the
 * image path, pixel size, sticker type and the color-filter flag. Every other setting starts at a
 * default and is changed afterwards through mutable fields. equals and hashCode cover the same
 * fifteen properties, so two separate objects with equal content compare equal. The nine-value
 * matrix is compared and hashed by content rather than by array reference.
 */
package sticker.entity

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName string equals its property name, so renaming a property in Kotlin keeps the
 * JSON key, while editing the string changes the key that saved data uses.
 */
class BitmapSticker(

    @SerializedName("path")
    var path: String,

    @SerializedName("isUseColorFilter")
    var isUseColorFilter: Boolean,

    @SerializedName("bitmapWidth")
    var bitmapWidth: Int,

    @SerializedName("bitmapHeight")
    var bitmapHeight: Int,

    @SerializedName("bitmapStickerType")
    val bitmapStickerType: StickerType

) {

    /**
     * Starts as SolidColor(0), an ARGB int with alpha 0. This is not the opaque black that
     * SolidColor's own parameter default would give.
     */
    @SerializedName("stateColor")
    var stateColor: FillColor = FillColor.SolidColor(0)

    /**
     * Nine floats, all zero until filled. val fixes only the array reference, so values are
     * written into it in place, and equality and hashing read it by content.
     */
    @SerializedName("matrixArray")
    val matrixArray = FloatArray(9)

    @SerializedName("layerPosition")
    var layerPosition = 0

    @SerializedName("isFlippedHorizontally")
    var isFlippedHorizontally: Boolean = false

    @SerializedName("isFlippedVertically")
    var isFlippedVertically: Boolean = false

    /**
     * Defaults to 255, fully opaque; nothing in this class limits it to the 0–255 range.
     */
    @SerializedName("alpha")
    var alpha: Int = 255

    @SerializedName("borderWidth")
    var borderWidth: Float = 0f

    @SerializedName("borderColor")
    var borderColor: Int = 0x0

    @SerializedName("isLocked")
    var isLocked: Boolean = false

    @SerializedName("isVisible")
    var isVisible: Boolean = true


    /**
     * Rejects any object whose runtime class differs before the cast below, so that cast cannot
     * fail. Properties are then compared one by one, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BitmapSticker

        if (path != other.path) return false
        if (isUseColorFilter != other.isUseColorFilter) return false
        if (stateColor != other.stateColor) return false
        if (!matrixArray.contentEquals(other.matrixArray)) return false
        if (layerPosition != other.layerPosition) return false
        if (isFlippedHorizontally != other.isFlippedHorizontally) return false
        if (isFlippedVertically != other.isFlippedVertically) return false
        if (alpha != other.alpha) return false
        if (borderWidth != other.borderWidth) return false
        if (borderColor != other.borderColor) return false
        if (isLocked != other.isLocked) return false
        if (isVisible != other.isVisible) return false
        if (bitmapStickerType != other.bitmapStickerType) return false
        if (bitmapWidth != other.bitmapWidth) return false
        if (bitmapHeight != other.bitmapHeight) return false

        return true
    }

    /**
     * Folds the same properties as equals with the multiply-by-31 step, in a different order.
     * Because every field is mutable, changing one after the sticker is stored in a hashed set or
     * map leaves it under its old hash.
     */
    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + isUseColorFilter.hashCode()
        result = 31 * result + stateColor.hashCode()
        result = 31 * result + matrixArray.contentHashCode()
        result = 31 * result + layerPosition
        result = 31 * result + isFlippedHorizontally.hashCode()
        result = 31 * result + isFlippedVertically.hashCode()
        result = 31 * result + alpha
        result = 31 * result + borderWidth.hashCode()
        result = 31 * result + borderColor
        result = 31 * result + isLocked.hashCode()
        result = 31 * result + isVisible.hashCode()
        result = 31 * result + bitmapWidth
        result = 31 * result + bitmapHeight
        result = 31 * result + bitmapStickerType.hashCode()

        return result
    }


    /**
     * contentToString prints the matrix's nine values instead of an array reference.
     */
    override fun toString(): String {
        return "StateBitmapSticker(path=$path, isUseColorFilter=$isUseColorFilter, " +
                "stateColor=$stateColor, matrixArray=${matrixArray.contentToString()}, " +
                "layerPosition=$layerPosition, isFlippedHorizontally=$isFlippedHorizontally, " +
                "isFlippedVertically=$isFlippedVertically, alpha=$alpha, borderWidth=$borderWidth, " +
                "borderColor=$borderColor, isLocked=$isLocked, isVisible=$isVisible, " +
                "bitmapWidth=$bitmapWidth, bitmapHeight=$bitmapHeight, bitmapStickerType=$bitmapStickerType)"
    }
}

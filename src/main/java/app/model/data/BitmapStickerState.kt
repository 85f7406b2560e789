/*
 * Holds the saved settings of one bitmap sticker, and each SerializedName fixes its JSON key, so
 * renaming a property keeps stored data readable. One field is a FloatArray, which a data class
 * would compare, hash and print by reference. For that reason equals, hashCode and toString are
 * written by hand to use the array's contents. All three list the fields in the same order and
 * must stay in step when a field is added.
 */
package app.model.data

import com.google.gson.annotations.SerializedName

/**
 * Defaults are a solid state colour of 0, nine zero floats, alpha 255, no flips, no border,
 * unlocked and visible. Path, isUseColorFilter, bitmap width and height, and bitmapStickerType
 * have no default and must be passed.
 */
data class BitmapStickerState(
    @SerializedName("path") var path: String,
    @SerializedName("isUseColorFilter") var isUseColorFilter: Boolean,
    @SerializedName("stateColor") var stateColor: StateColor = StateColor.StateColorSolid(0),
    @SerializedName("matrixArray") val matrixArray: FloatArray = FloatArray(9),
    @SerializedName("layerPosition") var layerPosition: Int = 0,
    @SerializedName("isFlippedHorizontally") var isFlippedHorizontally: Boolean = false,
    @SerializedName("isFlippedVertically") var isFlippedVertically: Boolean = false,
    @SerializedName("alpha") var alpha: Int = 255,
    @SerializedName("borderWidth") var borderWidth: Float = 0f,
    @SerializedName("borderColor") var borderColor: Int = 0,
    @SerializedName("isLocked") var isLocked: Boolean = false,
    @SerializedName("isVisible") var isVisible: Boolean = true,
    @SerializedName("bitmapWidth") var bitmapWidth: Int,
    @SerializedName("bitmapHeight") var bitmapHeight: Int,
    @SerializedName("bitmapStickerType") val bitmapStickerType: StickerType,
) {
    /**
     * Returns false for null or any other class before the smart cast. It then compares every
     * constructor property in declaration order and stops at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BitmapStickerState

        if (path != other.path) return false
        if (isUseColorFilter != other.isUseColorFilter) return false
        if (stateColor != other.stateColor) return false
        // Two states whose matrices hold the same nine values in separate arrays count as equal
        // here; plain == on arrays would compare references and say no.
        if (!matrixArray.contentEquals(other.matrixArray)) return false
        if (layerPosition != other.layerPosition) return false
        if (isFlippedHorizontally != other.isFlippedHorizontally) return false
        if (isFlippedVertically != other.isFlippedVertically) return false
        if (alpha != other.alpha) return false
        if (borderWidth != other.borderWidth) return false
        if (borderColor != other.borderColor) return false
        if (isLocked != other.isLocked) return false
        if (isVisible != other.isVisible) return false
        if (bitmapWidth != other.bitmapWidth) return false
        if (bitmapHeight != other.bitmapHeight) return false
        if (bitmapStickerType != other.bitmapStickerType) return false

        return true
    }

    /**
     * Folds each field into result with multiplier 31, in the same order as equals. Booleans add
     * 1231 for true and 1237 for false, as Java's Boolean.hashCode does. Example: two states that
     * differ only in isLocked differ by 6 in that term, and the four later multiplications make
     * the gap 6 × 31^4 = 5,541,126.
     */
    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + if (isUseColorFilter) 1231 else 1237
        result = 31 * result + stateColor.hashCode()
        // Hashes the array by content so that states equal under contentEquals also get equal
        // hashes.
        result = 31 * result + matrixArray.contentHashCode()
        result = 31 * result + layerPosition
        result = 31 * result + if (isFlippedHorizontally) 1231 else 1237
        result = 31 * result + if (isFlippedVertically) 1231 else 1237
        result = 31 * result + alpha
        result = 31 * result + borderWidth.hashCode()
        result = 31 * result + borderColor
        result = 31 * result + if (isLocked) 1231 else 1237
        result = 31 * result + if (isVisible) 1231 else 1237
        result = 31 * result + bitmapWidth
        result = 31 * result + bitmapHeight
        result = 31 * result + bitmapStickerType.hashCode()
        return result
    }

    /**
     * Uses contentToString so the log shows the nine matrix values rather than an array identity;
     * the text is labelled StateBitmapSticker.
     */
    override fun toString(): String {
        return "StateBitmapSticker(path=$path, isUseColorFilter=$isUseColorFilter, stateColor=$stateColor, " +
            "matrixArray=${matrixArray.contentToString()}, layerPosition=$layerPosition, " +
            "isFlippedHorizontally=$isFlippedHorizontally, isFlippedVertically=$isFlippedVertically, " +
            "alpha=$alpha, borderWidth=$borderWidth, borderColor=$borderColor, isLocked=$isLocked, " +
            "isVisible=$isVisible, bitmapWidth=$bitmapWidth, bitmapHeight=$bitmapHeight, " +
            "bitmapStickerType=$bitmapStickerType)"
    }
}

/*
 * Holds one collage piece's image path, an optional filter and a nine-float matrix. Equality and
 * hashing are written by hand so the FloatArray is compared by content, because an array's own
 * equals checks identity.
 */
package app.collage.data

import com.google.gson.annotations.SerializedName

class CollagePieceState(
    @SerializedName("imagePath") var imagePath: String = "",
    @SerializedName("matrixArray") var matrixArray: FloatArray = FloatArray(9),
) {
    @SerializedName("collagePieceFilter")
    private var filter: CollagePieceFilter? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CollagePieceState

        if (imagePath != other.imagePath) return false
        if (filter != other.filter) return false
        if (!matrixArray.contentEquals(other.matrixArray)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imagePath.hashCode()
        result = 31 * result + (filter?.hashCode() ?: 0)
        result = 31 * result + matrixArray.contentHashCode()
        return result
    }

    override fun toString(): String =
        "CollagePieceState(imagePath=$imagePath, filter=$filter, matrixArray=${matrixArray.contentToString()})"
}

package app.collage.data

import com.google.gson.annotations.SerializedName

class AssetFontInfo {
    @SerializedName("name")
    lateinit var name: String
    @SerializedName("relativePath")
    lateinit var relativePath: String

    /**
     * Built again on each read, so it follows relativePath. Reading it before relativePath is set
     * throws UninitializedPropertyAccessException.
     */
    val assetUrl: String
        get() = "file:///android_asset/$relativePath"

    /** The font's path as a text sticker stores it (the asset url). */
    val path: String
        get() = assetUrl

    override fun toString(): String = "AssetFontInfo(name=$name, relativePath=$relativePath)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetFontInfo) return false
        if (name != other.name) return false
        if (relativePath != other.relativePath) return false
        return true
    }

    override fun hashCode(): Int = name.hashCode() * 31 + relativePath.hashCode()
}

package app.collage.data

import ka.b_2

class AssetFontInfo {
    /**
     * Both fields are lateinit, so equals, hashCode or assetUrl throw until set.
     */
    @b_2("name")
    lateinit var name: String
    @b_2("relativePath")
    lateinit var relativePath: String

    val assetUrl: String
        get() = "file:///android_asset/$relativePath"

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

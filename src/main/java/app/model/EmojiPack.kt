/*
 * Describes one emoji pack loaded from JSON, with its id, name, icon and relative path under the
 * Gson names; it is not Parcelable.
 */
package app.model

import com.google.gson.annotations.SerializedName

class EmojiPack(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("icon")
        val icon: String,
        @SerializedName("relativePath")
        val relativePath: String
) {

    /**
     * Filled in separately from the four constructor fields and left out of equals, hashCode and
     * toString, so two packs with different item lists still compare equal.
     */
    var items: List<String>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmojiPack) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (relativePath != other.relativePath) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + relativePath.hashCode()
        return result
    }

    override fun toString(): String {
        return "EmojiPack(" +
                "id=$id, " +
                "name=$name, " +
                "icon=$icon, " +
                "relativePath=$relativePath" +
                ")"
    }

}

/*
 * Holds a frame pack parsed from JSON, with the "data" array exposed as items; unlike LayerPack,
 * it is not Parcelable.
 */
package app.model

import com.google.gson.annotations.SerializedName

class FramePack(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("unlock_type")
        val unlockType: String,
        @SerializedName("path")
        val path: String,
        @SerializedName("data")
        val items: List<String>
) {

    /** The pack's display title (the tab label). */
    val title: String
        get() = name

    /**
     * Compares all five fields, items included, so packs with the same id but a changed item list
     * are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FramePack) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (unlockType != other.unlockType) return false
        if (path != other.path) return false
        if (items != other.items) return false
        return true
    }

    /**
     * Uses the same 31-multiplier fold over the same five fields as equals, so equal packs always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + unlockType.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "FramePack(id=$id, name=$name, unlockType=$unlockType, path=$path, items=$items)"
    }
}

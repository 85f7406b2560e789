/*
 * Holds a layer pack parsed from JSON and passes it between Android components as a Parcelable.
 * Its JSON shape matches FramePack, with the "data" array exposed as items. The Parcel constructor
 * behind CREATOR reads id, name, unlockType, path and items in the order writeToParcel writes
 * them, so adding or moving a field means changing both.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class LayerPack(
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
) : Parcelable {
    override fun describeContents() = 0

    /**
     * createStringArrayList builds a new list from the parcel; the !! checks make a null string or
     * list fail with a NullPointerException.
     */
    private constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.createStringArrayList()!!
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayerPack) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (unlockType != other.unlockType) return false
        if (path != other.path) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + unlockType.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "LayerPack(" +
                "id=$id, " +
                "name=$name, " +
                "unlockType=$unlockType, " +
                "path=$path, " +
                "items=$items" +
                ")"
    }

    /**
     * writeStringList stores the list size before the strings, and createStringArrayList reads
     * that size back to rebuild the list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(unlockType)
        writeString(path)
        writeStringList(items)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LayerPack> = object : Parcelable.Creator<LayerPack> {
            override fun createFromParcel(source: Parcel): LayerPack = LayerPack(source)

            override fun newArray(size: Int): Array<LayerPack?> = arrayOfNulls(size)
        }
    }
}

/*
 * Holds one decorations pack read from JSON through the Gson field names and passes it between
 * Android components as a Parcelable. The private Parcel constructor, reached through CREATOR,
 * reads fields in exactly the order writeToParcel writes them, so the two must change together.
 * Equality and hashing cover all five fields, including the data list.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DecorationsPack(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("path") val path: String,
        @SerializedName("free_size") val freeSize: Int,
        @SerializedName("data") val data: List<String>
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Reads id, name, path, freeSize, then data; a null string or list in the parcel fails the !!
     * check with a NullPointerException.
     */
    private constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.createStringArrayList()!!
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DecorationsPack) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (path != other.path) return false
        if (freeSize != other.freeSize) return false
        if (data != other.data) return false
        return true
    }

    /**
     * Folds each field into the result by multiplying by 31 and adding the next hash; Int overflow
     * wraps silently, as Java hashing expects.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + freeSize
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "DecorationsPack(" +
                "id=$id, " +
                "name=$name, " +
                "path=$path, " +
                "freeSize=$freeSize, " +
                "data=$data" +
                ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(path)
        writeInt(freeSize)
        writeStringList(data)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DecorationsPack> = object : Parcelable.Creator<DecorationsPack> {
            override fun createFromParcel(source: Parcel): DecorationsPack = DecorationsPack(source)

            override fun newArray(size: Int): Array<DecorationsPack?> = arrayOfNulls(size)
        }
    }
}

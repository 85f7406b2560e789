/*
 * Parcelable Gson model of a sticker pack: id, name, path, unlock type, free count and a list of
 * data strings. The fields are written and read back in one fixed order: four strings, an int,
 * then a string list.
 */
package app.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
class StickerPack(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("path")
    val path: String,
    @SerializedName("unlock_type")
    val unlockType: String,
    @SerializedName("free_number")
    val freeNumber: Int,
    @SerializedName("data")
    val data: List<String>
) :
    Parcelable {
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(path)
        out.writeString(unlockType)
        out.writeInt(freeNumber)
        out.writeStringList(data)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<StickerPack> {
        override fun createFromParcel(parcel: Parcel): StickerPack {
            return StickerPack(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.createStringArrayList()!!

            )
        }

        override fun newArray(size: Int): Array<StickerPack?> = arrayOfNulls(size)
    }
}

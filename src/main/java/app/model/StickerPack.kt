package app.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import ka.b_2

/**
 * Not a data class, so two packs with the same fields are still unequal.
 */
@SuppressLint("ParcelCreator")
class StickerPack(
    @b_2("id")
    val id: String,
    @b_2("name")
    val name: String,
    @b_2("path")
    val path: String,
    @b_2("unlock_type")
    val unlockType: String,
    @b_2("free_number")
    val freeNumber: Int,
    @b_2("data")
    val data: List<String>
) :
    Parcelable {
    /**
     * Write order must match createFromParcel: four strings, then freeNumber, then the list.
     */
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
            // The !! calls throw if a value was written as null; the constructor takes no nulls,
            // so writeToParcel never writes one.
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

/*
 * Parcelable Gson model of a URI string and its last modification time, extending BaseFileItem.
 * The parcel holds the string first and then the long, and createFromParcel reads them in that
 * same order.
 */
package app.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class UriItem(

    @SerializedName("uriString")
    val uriString: String,
    @SerializedName("lastTimeModify")
    val lastTimeModify: Long,

    ) : BaseFileItem(), Parcelable {
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(uriString)
        out.writeLong(lastTimeModify)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UriItem> {
        override fun createFromParcel(parcel: Parcel): UriItem {
            return UriItem(
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<UriItem?> = arrayOfNulls(size)
    }

}

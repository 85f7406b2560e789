/*
 * Parcelable Gson model of a rotation angle plus vertical and horizontal flip values.
 * writeToParcel writes rotate, flipV and flipH in that order, and createFromParcel reads them back
 * in the same order, so the two methods must change together.
 */
package app.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class RotationData(
    @SerializedName("rotate")
    val rotate: Float,
    @SerializedName("flipV")
    val flipV: Int,
    @SerializedName("flipH")
    val flipH: Int,
) : Parcelable {
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeFloat(rotate)
        out.writeInt(flipV)
        out.writeInt(flipH)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RotationData> {
        override fun createFromParcel(parcel: Parcel): RotationData {
            // Kotlin evaluates arguments left to right, so the reads run float, int, int, which
            // matches the write order.
            return RotationData(parcel.readFloat(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<RotationData?> = arrayOfNulls(size)
    }
}

/*
 * Two parcelable outcomes, New and Result, that each carry one image file path. Each one writes
 * only its path string and reads it back with a non-null assertion, so reading a null string
 * throws.
 */
package gardaro

import android.os.Parcel
import android.os.Parcelable

sealed class GardaRoResult : Parcelable {
    data class New(val imageFilePath: String) : GardaRoResult() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(imageFilePath)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<New> {
            override fun createFromParcel(parcel: Parcel): New {
                // No type marker is written, so the parcel must be read with the CREATOR of the
                // same subclass that wrote it.
                return New(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<New?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Result(val imageFilePath: String) : GardaRoResult() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(imageFilePath)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Result> {
            override fun createFromParcel(parcel: Parcel): Result {
                return Result(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Result?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Carries one image Uri between screens as a Parcelable; writeToParcel and CREATOR must write and
 * read that single field in the same order.
 */
package transition

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ResultTransitionData(
    val uri: Uri
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags are passed through to the uri's own parcel write.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeParcelable(uri, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResultTransitionData> =
            object : Parcelable.Creator<ResultTransitionData> {
                override fun createFromParcel(parcel: Parcel): ResultTransitionData =
                    parcel.run { ResultTransitionData(readParcelable(ResultTransitionData::class.java.classLoader)!!) }

                override fun newArray(size: Int): Array<ResultTransitionData?> = arrayOfNulls(size)
            }


    }
}

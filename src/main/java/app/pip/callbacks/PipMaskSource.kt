/*
 * Describes where a PIP session gets its layout and images; its only subtype, New, holds mask data
 * and image uri strings and writes them to a Parcel so it can be passed as a Parcelable.
 * NewImagesSource builds one from picker items by keeping each item's uriString.
 */
package app.pip.callbacks

import android.os.Parcel
import android.os.Parcelable
import app.collage.data.MaskData

sealed class PipMaskSource : Parcelable {
    data class New(
        val maskData: MaskData,
        val images: List<String>
    ) : PipMaskSource(), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(maskData, flags)
            dest.writeStringList(images)
        }

        companion object CREATOR : Parcelable.Creator<New> {
            override fun createFromParcel(parcel: Parcel): New {
                // Fields are read in the order writeToParcel wrote them: mask data first, then the
                // string list.
                val maskData: MaskData = parcel.readParcelable(New::class.java.classLoader)!!
                val images = parcel.createStringArrayList()!!
                return New(maskData, images)
            }

            override fun newArray(size: Int): Array<New?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /** A [New] source from the picker's result: the layout and the picked images' uris. */
        @JvmStatic
        fun NewImagesSource(maskData: MaskData, images: List<app.collage.data.UriItem>): New =
            New(maskData, images.map { it.uriString })
    }
}

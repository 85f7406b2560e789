package dradavex

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * Starts the crop screen: the image at [sourceUri] is cropped and written to [destinationUri]
 * (file:// uri); the result comes back under [requestCode] with the destination as its data.
 */
data class CropRequest(
    val sourceUri: Uri,
    val destinationUri: Uri,
    val requestCode: Int,
    val theme: DradavexTheme? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(sourceUri, flags)
        out.writeParcelable(destinationUri, flags)
        out.writeInt(requestCode)
        out.writeParcelable(theme, flags)
    }

    companion object {
        const val KEY_CROP_REQUEST = "KEY_CROP_REQUEST"

        @JvmField
        val CREATOR: Parcelable.Creator<CropRequest> = object : Parcelable.Creator<CropRequest> {
            override fun createFromParcel(source: Parcel): CropRequest {
                val loader = CropRequest::class.java.classLoader
                return CropRequest(
                    source.readParcelable(loader)!!,
                    source.readParcelable(loader)!!,
                    source.readInt(),
                    source.readParcelable(loader)
                )
            }

            override fun newArray(size: Int): Array<CropRequest?> = arrayOfNulls(size)
        }
    }
}

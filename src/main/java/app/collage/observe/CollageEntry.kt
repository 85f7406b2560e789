package app.collage.observe

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so an entry can travel in a Bundle; layoutInfoId may be null.
 */
sealed class CollageEntry : Parcelable {
    @Parcelize
    data class New(
        val images:List<String>,
        val layoutInfoId:String?
    ):CollageEntry()
}

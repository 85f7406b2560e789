/*
 * Parcelable entry argument for the collage screen. Its one case carries image source strings and
 * an optional layout id, both also exposed through alias getters.
 */
package app.collage.observe

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CollageEntry : Parcelable {
    @Parcelize
    data class NewCollage(
        val imageSources:List<String>,
        val layoutId:String?
    ):CollageEntry() {
        val images: List<String>
            get() = imageSources

        val layoutInfoId: String?
            get() = layoutId
    }
}

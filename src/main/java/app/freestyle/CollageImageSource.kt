/*
 * Parcelable source of collage images; its only variant, New, holds a string list.
 */
package app.freestyle

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CollageImageSource : Parcelable {

    @Parcelize
    data class New(val images: List<String>) : CollageImageSource()
}

/*
 * Parcelable backdrop choice: the default, an image path, or a color int.
 */
package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Backdrop : Parcelable {
    @Parcelize
    object DefaultBackdrop : Backdrop()

    @Parcelize
    data class Image(val path: String) : Backdrop()

    @Parcelize
    data class Color(val color: Int) : Backdrop()
}

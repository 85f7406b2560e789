/*
 * Parcelable bundle of image URI strings and an optional integer type.
 */
package app.preview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreviewImagesTransition(
    val itemsUriString: List<String>,
    val type: Int?,
) : Parcelable

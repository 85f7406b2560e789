/*
 * Parcelable result carrying image URI strings and an optional layout id.
 */
package app.preview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreviewImagesResult(
    val itemsUriString: List<String>,
    val layoutInfoId: String?
) : Parcelable

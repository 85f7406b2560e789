/*
 * Parcelable, Gson-mapped wrapper around a single int color value.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ColorData(
    @SerializedName("value")
    val value: Int
) : Parcelable

/*
 * Parcelable list of ColorData entries, plus the isEnableDelete flag read through Gson.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ColorPalette(
    @SerializedName("colors")
    val colors: List<ColorData>,
    @SerializedName("isEnableDelete")
    val isEnableDelete: Boolean
) : Parcelable

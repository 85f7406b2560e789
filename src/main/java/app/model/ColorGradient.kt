/*
 * Gradient made of int colors at an angle. getId joins the angle and the list's text form with an
 * underscore.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ColorGradient(
    @SerializedName("angle")
    val angle: Int,
    @SerializedName("colors")
    var colors: List<Int>
) : Parcelable {

    fun getId() = "${angle}_${colors}"
}

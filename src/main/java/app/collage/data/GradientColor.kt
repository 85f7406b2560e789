/*
 * Holds a gradient's angle and its list of color Ints, mapped from JSON.
 */
package app.collage.data

import com.google.gson.annotations.SerializedName

data class GradientColor(@field:SerializedName("angle")val angle:Int,@field:SerializedName("colors")var colors:List<Int>)

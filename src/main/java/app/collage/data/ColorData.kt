/*
 * Holds one color as an Int, read from a JSON "value" field.
 */
package app.collage.data

import com.google.gson.annotations.SerializedName

data class ColorData(@field:SerializedName("value")val value:Int)

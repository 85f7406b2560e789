/*
 * Holds a list of font entries and the next_offset value from the same JSON.
 */
package app.collage.data

import com.google.gson.annotations.SerializedName

data class FontResponse(@field:SerializedName("fonts")var fontItems:List<FontItem>,@field:SerializedName("next_offset")var nextOffset:Int)

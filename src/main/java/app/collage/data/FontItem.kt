/*
 * Describes one font entry as Gson reads it from JSON, including a flag marking it pro.
 */
package app.collage.data

import com.google.gson.annotations.SerializedName

data class FontItem(
    @field:SerializedName("id")var id:String,
    @field:SerializedName("preview")var preview:String,
    @field:SerializedName("path")var path:String,
    @field:SerializedName("name")var name:String,
    @field:SerializedName("pro")var pro:Boolean)

/*
 * Holds a magic-draw group read from JSON. Its unlock_type stays a raw String, and its entries are
 * nested MagicDrawItem objects.
 */
package app.collage.data

import com.google.gson.annotations.SerializedName

data class MagicDrawResponse(
    @field:SerializedName("id")var id:String,
    @field:SerializedName("name")var name:String,
    @field:SerializedName("unlock_type")var unlock_type:String,
    @field:SerializedName("path")var path:String,
    @field:SerializedName("data")var data:List<MagicDrawItem>)

/*
 * Holds one category of magic-draw content as Gson reads it. Besides the category id, name, path,
 * preview icon and data strings, it carries a keep_position flag and a list of unlock types that
 * are already parsed into enum values.
 */
package app.collage.data

import com.google.gson.annotations.SerializedName

data class MagicDrawData(
    @field:SerializedName("category_id")val categoryId:String,
    @field:SerializedName("category_name")val categoryName:String,
    @field:SerializedName("path")val path:String,
    @field:SerializedName("preview_icon")val previewIcon:String,
    @field:SerializedName("keep_position")val keepPosition:Boolean,
    @field:SerializedName("data")val data:List<String>,
    @field:SerializedName("unlock_type")val unlockType:List<UnlockType>)

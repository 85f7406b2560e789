package app.collage.data

import serialization.FieldKey

/**
 * Unlike MagicDrawResponse, unlock_type here is already a list of UnlockType values.
 */
data class MagicDrawData(
    @field:FieldKey("category_id")val categoryId:String,
    @field:FieldKey("category_name")val categoryName:String,
    @field:FieldKey("path")val path:String,
    @field:FieldKey("preview_icon")val previewIcon:String,
    @field:FieldKey("keep_position")val keepPosition:Boolean,
    @field:FieldKey("data")val data:List<String>,
    @field:FieldKey("unlock_type")val unlockType:List<UnlockType>)

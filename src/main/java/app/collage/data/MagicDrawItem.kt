package app.collage.data

import serialization.FieldKey

/**
 * The key here is "keep_exact_position", unlike "keep_position" in MagicDrawData.
 */
data class MagicDrawItem(
    @field:FieldKey("preview_image")var previewImage:String,
    @field:FieldKey("keep_exact_position")var keepExactPosition:Boolean,
    @field:FieldKey("data")var data:List<String>)

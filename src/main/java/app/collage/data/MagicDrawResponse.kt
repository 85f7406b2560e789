package app.collage.data

import serialization.FieldKey

/**
 * unlock_type stays a raw String here, and the property keeps its snake_case name.
 */
data class MagicDrawResponse(
    @field:FieldKey("id")var id:String,
    @field:FieldKey("name")var name:String,
    @field:FieldKey("unlock_type")var unlock_type:String,
    @field:FieldKey("path")var path:String,
    @field:FieldKey("data")var data:List<MagicDrawItem>)

package app.collage.data

import serialization.FieldKey

/**
 * All properties are var, so editing one changes this object's equals and hashCode.
 */
data class FontItem(
    @field:FieldKey("id")var id:String,
    @field:FieldKey("preview")var preview:String,
    @field:FieldKey("path")var path:String,
    @field:FieldKey("name")var name:String,
    @field:FieldKey("pro")var pro:Boolean)

package app.collage.data

import serialization.FieldKey

/**
 * All properties are var, so editing them changes equals and hashCode.
 */
data class MaskCategory(
    @field:FieldKey("id")var id:String,
    @field:FieldKey("category")var category:String,
    @field:FieldKey("items")var items:List<MaskData>)

package app.collage.data

import serialization.FieldKey

/**
 * Serialized keys are "fonts" and "next_offset", not the Kotlin property names.
 */
data class FontResponse(@field:FieldKey("fonts")var fontItems:List<FontItem>,@field:FieldKey("next_offset")var nextOffset:Int)

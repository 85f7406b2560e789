package app.collage.data

import serialization.FieldKey

/**
 * Each field key is the serialized name for its property.
 */
data class ColorData(@field:FieldKey("value")val value:Int)

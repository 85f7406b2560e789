package app.collage.data

import serialization.FieldKey

/**
 * Only colors can be reassigned; angle is fixed once the object is built.
 */
data class GradientColor(@field:FieldKey("angle")val angle:Int,@field:FieldKey("colors")var colors:List<Int>)

/*
 * Holds a width and height pair; type defaults to WIDTH and may also be null.
 */
package app.sizing

data class SizeInputData(val type: SizeInputType? = SizeInputType.WIDTH, var widthValue : Float, var heightValue : Float)

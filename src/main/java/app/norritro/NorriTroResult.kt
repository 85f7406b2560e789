/*
 * Bundles strokes, their renderers and a matrix; toString labels the value "Result" rather than
 * the class name.
 */
package app.norritro

import android.graphics.Matrix
import app.brush.StrokeRenderer
import app.model.data.BrushStroke

data class NorriTroResult(
    val brushData: List<BrushStroke>,
    val listBrush: List<StrokeRenderer>,
    val matrix: Matrix,
) {

    override fun toString(): String =
        "Result(brushData=$brushData, listBrush=$listBrush, matrix=$matrix)"
}

package app.norritro

import app.brush.StrokeRenderer
import app.model.data.BrushStroke
import ym.l_2

interface BrushTransformer {

    /**
     * Turns the stroke list into renderers, returned wrapped in l_2.
     */
    fun transform(listBrushData: List<BrushStroke>): l_2<List<StrokeRenderer>>
}

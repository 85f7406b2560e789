package app.norritro

import app.brush.StrokeRenderer
import app.model.data.BrushStroke
import app.tasks.NorriTroCallable
import ym.l_2

class BrushTransformerImpl : BrushTransformer {

    override fun transform(listBrushData: List<BrushStroke>): l_2<List<StrokeRenderer>> {
        // All conversion is in NorriTroCallable; this class holds no state.
        return l_2.g(NorriTroCallable(listBrushData, 1))
    }
}

package app.norritro

import app.brush.StrokeRenderer
import app.model.data.BrushStroke
import app.tasks.NorriTroCallable
import io.reactivex.Single

class BrushTransformerImpl : BrushTransformer {

    override fun transform(listBrushData: List<BrushStroke>): Single<List<StrokeRenderer>> {
        // All conversion is in NorriTroCallable; this class holds no state.
        return Single.fromCallable(NorriTroCallable(listBrushData, 1))
    }
}

package app.norritro

import app.brush.StrokeRenderer
import app.model.data.BrushStroke
import io.reactivex.Single

interface BrushTransformer {

    /**
     * Turns the stroke list into renderers, returned wrapped in Single.
     */
    fun transform(listBrushData: List<BrushStroke>): Single<List<StrokeRenderer>>
}

package app.tasks

import app.brush.StrokeRenderer
import app.brushdata.DataStrokeRenderer
import app.model.data.BrushStroke
import java.util.concurrent.Callable

/**
 * Turns saved brush strokes back into renderers, one per stroke in the same order (case 1 of the
 * brush tasks; every case does the same conversion).
 */
class NorriTroCallable(
    private val listBrushData: List<BrushStroke>,
    private val caseId: Int
) : Callable<List<StrokeRenderer>> {

    override fun call(): List<StrokeRenderer> = listBrushData.map { DataStrokeRenderer(it) }
}

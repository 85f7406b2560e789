/*
 * Holds the undo list and redo stack of stroke renderers for one AlnoZaView, plus the stroke in
 * progress and the brush. Callers change the collections, then call notifyStepChanged to report
 * whether undo and redo are possible.
 */
package cyrovik

import app.brush.StrokeRenderer
import app.brushdata.DataStrokeRenderer
import app.model.data.BrushStroke
import com.albevio.piceditor.photoeffect.view.alnoza.AlnoZaView
import java.util.Stack

class AlnoZaHistory(private val alnoZaView: AlnoZaView) {

    var brushType: BrushStroke? = null

    val view: AlnoZaView
        get() = alnoZaView

    var currentPath: DataStrokeRenderer? = null

    val undoPaths = arrayListOf<StrokeRenderer>()

    val redoPaths = Stack<StrokeRenderer>()

    fun notifyStepChanged() {
        alnoZaView.onStepListener?.onStep(undoPaths.isNotEmpty(), redoPaths.isNotEmpty())
    }

}

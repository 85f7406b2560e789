package alnoza

import app.brush.StrokeRenderer
import app.norritro.HistoryManager
import app.collage.item.BrushItem
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData
import app.dialog.base.SingleEventLiveData
import app.model.RotationData
import app.model.data.BrushStroke
import app.model2.Backdrop
import app.model2.BrushStyle
import alnoza.AlnoZaBackground.ResultBackground

class AlnoZaViewModel : BaseViewModel() {
    val backgroundType = OneShotLiveData<Backdrop>()
    val rotation = OneShotLiveData<RotationData>()
    val layers = OneShotLiveData<List<StrokeRenderer>>()
    val toolItems = OneShotLiveData<List<BrushItem>>()
    val stepAvailable = OneShotLiveData<StepAvailableData>()
    val saveEnabled = SingleEventLiveData<Boolean>()
    val loadState = SingleEventLiveData<AlnoZaLoadState>()
    val strokeWidth = SingleEventLiveData<Float>()
    val selectedBrush = SingleEventLiveData<BrushStroke>()
    private val brushByTool = HashMap<BrushStyle, BrushStroke>()
    private val historyLazy = lazy(AlnoZaHistoryFactory)

    fun setStrokeWidth(lineWidth: Float) {
        strokeWidth.setValueForAll(lineWidth)
    }

    /**
     * The result of loading: Success carries a ResultBackground, and Empty has no data.
     */
    abstract class AlnoZaLoadState {
        data class AlnoZaLoadStateSuccess(val data: ResultBackground) : AlnoZaLoadState() {
            /**
             * Overridden so the text starts with Success instead of the class name.
             */
            override fun toString(): String = "Success(data=$data)"
        }
        object AlnoZaLoadStateEmpty : AlnoZaLoadState()
    }

    /**
     * Undo and redo availability travel together, so one update carries both.
     */
    data class StepAvailableData(val undoAvailable: Boolean, val redoAvailable: Boolean)

    private object AlnoZaHistoryFactory : () -> HistoryManager {
        override fun invoke(): HistoryManager {
            return HistoryManager()
        }
    }
}

/*
 * Holds the observable state for drawing strokes over a backdrop: the backdrop, rotation, rendered
 * layers, tool list, undo and redo availability, save and load results, progress and stroke width,
 * plus one stroke per brush style.
 */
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
import io.reactivex.disposables.CompositeDisposable

class AlnoZaViewModel : BaseViewModel() {
    val backgroundType = OneShotLiveData<Backdrop>()
    val rotation = OneShotLiveData<RotationData>()
    val layers = OneShotLiveData<List<StrokeRenderer>>()
    val toolItems = OneShotLiveData<List<BrushItem>>()
    val stepAvailable = OneShotLiveData<StepAvailableData>()
    @JvmField
    val saveEnabled = SingleEventLiveData<Boolean>()
    val loadState = SingleEventLiveData<AlnoZaLoadState>()

    /** True while strokes are loaded or saved (the progress dialog shows). */
    val progress = SingleEventLiveData<Boolean>()

    /** Work of the screen, disposed with the view model. */
    val compositeDisposable = CompositeDisposable().also { addDisposable(it) }
    val strokeWidth = SingleEventLiveData<Float>()
    val selectedBrush = SingleEventLiveData<BrushStroke>()
    @JvmField
    val brushByTool = HashMap<BrushStyle, BrushStroke>()
    /**
     * The HistoryManager is built on first access through AlnoZaHistoryFactory and then reused.
     */
    private val historyLazy = lazy(AlnoZaHistoryFactory)

    fun setStrokeWidth(lineWidth: Float) {
        strokeWidth.setValueForAll(lineWidth)
    }

    /**
     * A load result is either Success, wrapping a ResultBackground, or the Empty singleton.
     */
    abstract class AlnoZaLoadState {
        data class AlnoZaLoadStateSuccess(val data: ResultBackground) : AlnoZaLoadState() {
            override fun toString(): String = "Success(data=$data)"
        }
        object AlnoZaLoadStateEmpty : AlnoZaLoadState()
    }

    /**
     * Undo and redo availability travel together, so both flags arrive in one update.
     */
    data class StepAvailableData(val undoAvailable: Boolean, val redoAvailable: Boolean)

    companion object {
        const val DRAW_WIDTH_SMALL = 10f
        const val DRAW_WIDTH_MEDIUM = 20f
        const val DRAW_WIDTH_LARGE = 30f

        /** One tool per brush style, in the order of the style list. */
        fun createToolItems(): List<BrushItem> = BrushStyle.values().map { BrushItem(it) }
    }

    /**
     * Each invoke returns a new HistoryManager, and lazy calls it at most once.
     */
    private object AlnoZaHistoryFactory : () -> HistoryManager {
        override fun invoke(): HistoryManager {
            return HistoryManager()
        }
    }
}

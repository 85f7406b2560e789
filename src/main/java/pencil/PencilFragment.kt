/*
 * Pencil drawing panel that loads a color list into a picker and ties the brush-size seekbar to
 * the draw state. On view creation it takes the seekbar from the sub-feature view and attaches a
 * SeekProgressListener. It then starts a loading flow: results go to ColorListObserver, errors to
 * IgnoreThrowable and loading state to ConsumeBoolean. getCurrentPaint is the shared entry point.
 * The observer, the click listener and the seek listener all fetch the current mode's DrawState
 * through it, change it, and push it back through the view model.
 */
package pencil

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.adapter.click.BaseItem
import app.adapter.flex.ItemAdapter
import app.collage.data.DrawState
import app.velvetec.FeatureStyleFactory
import app.adapter.click.ColorRectItem
import app.dialog2.IgnoreThrowable
import data.flow.Result
import app.pip.callbacks.PipBaseFragment
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.feature.draw.pencil.DrawColorViewModel
import com.allelix.foto.collagemaker.ui.widget.SeekbarView
import util.MathUtil
import data.flow.createLoadingStateFlow

class PencilFragment : PipBaseFragment(R.layout.fragment_draw_pencil) {

    val viewModel: DrawColorViewModel by viewModels()
    var colorAdapter: ItemAdapter<BaseItem>? = null
    var seekbar: SeekbarView? = null

    companion object {
        const val DEFAULT_INDEX = 0

    }

    override fun onDestroyView() {
        // Dropped together with the view so that no stale seekbar outlives it. Callers reach it
        // through seekbar?. and handle null.
        seekbar = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        seekbar = findSubFeatureView()?.getSkDraw()
        seekbar?.apply {
            progressChangedListener = SeekProgressListener(this@PencilFragment)
            trackingListener = null
        }
        val colorsFlow = createLoadingStateFlow(viewModel) {
            Result.Success(viewModel.colorRepository.loadColors().map { ColorRectItem(it) as BaseItem })
        }
        colorsFlow.observeResultWithLoading(
            IgnoreThrowable,
            ColorListObserver(this),
            ConsumeBoolean()
        )
    }

    // Returns the cached style of the current draw mode, creating it on first use.
    fun getCurrentPaint(): DrawState {
        val drawMode = pipViewModel.drawModeState.currentMode
        // A progress of 0 means the size is unset, so 20 is used. A null seekbar passes progress 0
        // to the mapping.
        val default = if (seekbar?.progress == 0) 20f else MathUtil.fromProgress(seekbar?.progress ?: 0, 1f, 40f)
        val paint = pipViewModel.drawModeState.styles.getOrPut(drawMode) {
            FeatureStyleFactory.createFeatureStyle(
                requireContext(),
                drawMode,
                default
            )
        }
        return paint
    }
}

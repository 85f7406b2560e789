package pencil

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.adapter.click.BaseItem
import app.adapter.flex.ItemAdapter
import app.collage.data.DrawState
import app.velvetec.FeatureStyleFactory
import app.pencil.color.ColorsLoadContinuation
import app.pip.callbacks.PipBaseFragment
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.feature.draw.pencil.DrawColorViewModel
import com.allelix.foto.collagemaker.ui.widget.SeekbarView
import d.MathUtil
import data.flow.createLoadingStateFlow
import result.ResultOptions

class PencilFragment : PipBaseFragment(R.layout.fragment_draw_pencil) {

    val viewModel: DrawColorViewModel by viewModels()
    var colorAdapter: ItemAdapter<BaseItem>? = null
    var seekbar: SeekbarView? = null

    companion object {
        const val DEFAULT_INDEX = 0

    }

    override fun W() {
        // Cleared before super so no stale seekbar is kept after this point.
        seekbar = null
        super.W()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        seekbar = findSubFeatureView()?.skDraw
        seekbar?.apply {
            progressChangedListener = SeekProgressListener(this@PencilFragment)
            // Only progress changes are listened to.
            trackingListener = null
        }
        val colorsFlow = createLoadingStateFlow(viewModel, ColorsLoadContinuation(viewModel, null))
        observeResultWithLoading(
            colorsFlow,
            ResultOptions.DEFAULT,
            ColorListObserver(this),
            ConsumeBoolean()
        )
    }

    // Returns the cached style of the current draw mode, creating it on first use.
    fun getCurrentPaint(): DrawState {
        val drawMode = pipViewModel.drawModeState.currentMode
        // A progress of 0 means the size is unset, so 20 is used. A null seekbar passes 0f to
        // clamp.
        val default = if (seekbar?.progress == 0f) 20f else MathUtil.clamp(seekbar?.progress ?: 0f, 1f, 40f)
        // getOrPut builds a mode's style once. Later calls reuse it, and the default size is only
        // used that first time.
        val paint = pipViewModel.drawModeState.styles.getOrPut(drawMode) {
            FeatureStyleFactory.createFeatureStyle(
                s0(),
                drawMode,
                default
            )
        }
        return paint
    }
}

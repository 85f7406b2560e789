package app.freestyle

import android.util.Size
import com.allelix.foto.collagemaker.ui.feature.free_style.FreeStyleFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for canvas size state.
 * Applies the new canvas size.
 */
class CanvasSizeCollector(
    private val fragment: FreeStyleFragment
) : FlowCollector<Size> {

    override suspend fun emit(value: Size) {

        // Each emitted size goes straight to the fragment, without filtering repeats.
        fragment.applyCanvasSize(value)
    }

}

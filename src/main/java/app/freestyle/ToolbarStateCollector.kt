/*
 * Shows or hides the fragment's toolbar to match each emitted ToolVisibility value.
 */
package app.freestyle

import app.premium.ToolVisibility
import app.util.hide
import app.util.show
import com.google.android.material.appbar.MaterialToolbar
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.FreeStyleFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for toolbar visibility state.
 * Shows or hides the toolbar.
 */
class ToolbarStateCollector(
    private val fragment: FreeStyleFragment
) : FlowCollector<ToolVisibility> {

    override suspend fun emit(value: ToolVisibility) {

        // Only SHOW and HIDE change the toolbar; any other value leaves its visibility as it is.
        when (value) {
            ToolVisibility.SHOW -> {
                // The not-null assertion makes a missing toolbar view throw here instead of being
                // skipped.
                fragment.requireView().findViewById<MaterialToolbar>(R.id.toolbar)!!
                    .show()
            }

            ToolVisibility.HIDE -> {
                fragment.requireView().findViewById<MaterialToolbar>(R.id.toolbar)!!
                    .hide()
            }

            else -> {}
        }
    }
}

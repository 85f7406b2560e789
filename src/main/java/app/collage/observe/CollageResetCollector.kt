/*
 * Reacts to collage reset requests: on true it clears the collage view's selection and sets the
 * view model's request flag back to false.
 */
package app.collage.observe

import com.telvivo.view.CollageView
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment

class CollageResetCollector(
    private val fragment: CollageFragment
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(visible: Boolean) {
        when (visible) {
            true -> {
                fragment.requireView().findViewById<CollageView>(R.id.collageView)
                    .clearSelection()
                // Writing false consumes the request, and a false emission falls through the empty
                // branch.
                fragment.getCollageViewModel().collageResetRequested.value = false
            }

            else -> {}
        }
    }
}

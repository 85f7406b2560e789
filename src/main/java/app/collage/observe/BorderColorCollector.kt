/*
 * Suspending collector that applies each emitted border color to the fragment's collage view,
 * which it looks up anew on every value.
 */
package app.collage.observe

import com.telvivo.view.CollageView
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment

class BorderColorCollector(
    private val fragment: CollageFragment
) : suspend (Int) -> Unit {
    override suspend fun invoke(borderColor: Int) {
        fragment.requireView().findViewById<CollageView>(R.id.collageView)
            .setCollageBorderColor(borderColor)
    }
}

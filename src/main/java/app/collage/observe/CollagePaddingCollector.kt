/*
 * Suspending collector that forwards each emitted padding value to the collage view, which it
 * looks up through the fragment's view each time.
 */
package app.collage.observe

import com.telvivo.view.CollageView
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment

class CollagePaddingCollector(
    private val fragment: CollageFragment
) : suspend (Float) -> Unit {
    override suspend fun invoke(padding: Float) {
        fragment.requireView().findViewById<CollageView>(R.id.collageView)
            .setCollagePadding(padding)
    }
}

/*
 * Applies each Drawable emitted by a flow as the background of the fragment's CollageView. The
 * view is looked up by id on every emission.
 */
package app.collage.observe

import android.graphics.drawable.Drawable
import com.telvivo.view.CollageView
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class CollageBackgroundObserver(private val fragment: CollageFragment) :
    FlowCollector<Drawable> {
    override suspend fun emit(value: Drawable) {
        val collageView = fragment.findCachedViewById(R.id.collageView) as CollageView
        collageView.setCollageBackground(value)
    }
}

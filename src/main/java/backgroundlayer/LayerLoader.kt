package backgroundlayer

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.BackgroundLayerFragment
import java.util.concurrent.Callable

/**
 * Re-reads the layer locks after a purchase or unlock: gives the tab whose lock icon must be
 * updated, -1 for every tab (the unlock state is read per category when the icons are drawn).
 * [refresh] asks for the same; the tabs are redrawn either way.
 */
class LayerLoader(
    @Suppress("unused") private val fragment: BackgroundLayerFragment,
    @Suppress("unused") private val refresh: Boolean
) : Callable<Int> {
    override fun call(): Int = ALL_TABS

    companion object {
        const val ALL_TABS = -1
    }
}

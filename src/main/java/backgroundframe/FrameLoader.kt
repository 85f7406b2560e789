package backgroundframe

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.frame.BackgroundFrameFragment
import java.util.concurrent.Callable

/**
 * Re-reads the frame locks after a purchase or unlock: gives the tab whose lock icon is lifted,
 * -1 for every tab. [refresh] asks for the same; the tabs are redrawn either way.
 */
class FrameLoader(
    @Suppress("unused") private val fragment: BackgroundFrameFragment,
    @Suppress("unused") private val refresh: Boolean
) : Callable<Int> {
    override fun call(): Int = ALL_TABS

    companion object {
        const val ALL_TABS = -1
    }
}

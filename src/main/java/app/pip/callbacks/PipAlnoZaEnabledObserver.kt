/*
 * Enables or disables the fragment's brush drawing view to match the observed flag.
 */
package app.pip.callbacks

import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.PipFragment
import app.draw.BrushDrawingView

class PipAlnoZaEnabledObserver(private val fragment: PipFragment) {

    fun onEnabled(enabled: Boolean) {
        (fragment.findCachedViewById(R.id.alnoZaView) as BrushDrawingView).isEnabled = enabled
    }
}

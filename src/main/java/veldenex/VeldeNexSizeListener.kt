/*
 * Receives the integer picked in the dialog, applies it through the fragment's helpers in the same
 * order as a colour tap, then redraws the list.
 */
package veldenex

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.border.VeldeNexFragment

class VeldeNexSizeListener(private val fragment: VeldeNexFragment) : (Int) -> Unit {
    override fun invoke(value: Int) {
        VeldeNexFragment.ensureDefaultProgress(fragment)
        VeldeNexFragment.applyBorderWidth(fragment, value)
        fragment.adapter.notifyDataSetChanged()
    }

}

/*
 * Like the other apply-change listeners, it forwards only user-driven changes to the fragment's
 * updateShadowColor and ignores the rest.
 */
package app.textcolors.ui

import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.colors.FreeStyleTextColorsFragment

class ApplyChangeListenerB(private val fragment: FreeStyleTextColorsFragment) : (Int, Boolean) -> Unit {
    override fun invoke(index: Int, fromUser: Boolean) {
        if (!fromUser) return
        fragment.updateShadowColor()
    }
}

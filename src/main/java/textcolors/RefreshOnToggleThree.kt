/*
 * On a checked toggle, calls applyOpacityChanges on the fragment. Unchecked events and the Int
 * argument do nothing.
 */
package textcolors

import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.colors.TextColorsFragment

class RefreshOnToggleThree(private val fragment: TextColorsFragment) : Function2<Int, Boolean, Unit> {
    override fun invoke(p1: Int, checked: Boolean) {
        if (checked) fragment.applyOpacityChanges()
    }
}

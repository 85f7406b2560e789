/*
 * Colour-picker callback that resets the shadow sliders, applies the received Int as the shadow
 * colour, then refreshes the item list.
 */
package app.shadow

import com.albevio.piceditor.photoeffect.ui.editor.feature.common.shadow.ShadowFragment

class OffsetChangeHandler(val fragment: ShadowFragment) : Function1<Int, Unit> {

    override fun invoke(color: Int) {
        ShadowFragment.resetSeekBarDefaults(fragment)
        ShadowFragment.applyShadow(fragment, color)
        fragment.adapter.refresh()
    }
}

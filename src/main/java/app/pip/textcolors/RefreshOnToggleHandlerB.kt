package app.pip.textcolors

import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.colors.PipTextColorsFragment

/** Re-applies the shadow settings when the change comes from the user. */
class RefreshOnToggleHandlerB(
    private val fragment: PipTextColorsFragment,
) : Function2<Int, Boolean, Unit> {
    /**
     * The progress value is ignored; non-user changes skip applyShadowSettings.
     */
    override fun invoke(value: Int, fromUser: Boolean) {
        if (!fromUser) return
        with(PipTextColorsFragment) { fragment.applyShadowSettings() }
    }
}

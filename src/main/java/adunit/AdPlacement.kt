package adunit

/**
 * Named ad placements; each native placement is loaded from [unitFor].
 */
object AdPlacement {
    const val HOME_NATIVE = "home_native"
    const val EDITOR_COLLAGE_NATIVE = "editor_collage_native"
    const val EDITOR_PIP_NATIVE = "editor_pip_native"
    const val EDITOR_FREE_STYLE_NATIVE = "editor_free_style_native"
    const val EDITOR_EDIT_NATIVE = "editor_edit_native"
    const val INTRO_NATIVE = "intro_native"
    const val INTRO_BANNER = "intro_banner"
    const val banner = "banner"

    /** The ad unit a placement loads: banners the banner unit, the rest the native unit. */
    @JvmStatic
    fun unitFor(placement: String): String =
        if (placement == INTRO_BANNER || placement == banner) AdUnitIds.BANNER else AdUnitIds.NATIVE
}

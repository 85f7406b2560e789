package adunit

import app.ads2.AdStyle

/**
 * Style builders of the app's banner slots.
 */
object AdStyles {
    @JvmField
    val BANNER = AdStyle.AdStyleBuilder()

    @JvmField
    val COLLAPSIBLE_BANNER = AdStyle.AdStyleBuilder()
}

package adunits

/**
 * Ad unit ids as written in the screens: an id is used as given.
 */
object AdUnits {
    @JvmStatic
    fun resolve(id: String): String = id

    /** The banner unit (export-size sheet). */
    @JvmStatic
    val bannerId: String get() = adunit.AdUnitIds.BANNER
}

package adunits

/**
 * Ad unit ids as written in the screens: an id is used as given.
 */
object AdUnits {
    @JvmStatic
    fun resolve(id: String): String = id
}

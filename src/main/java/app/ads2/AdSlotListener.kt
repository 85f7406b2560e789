package app.ads2

/**
 * Told when a banner slot collapses (true) or shows again (false).
 */
interface AdSlotListener {
    fun onVisibilityChanged(isCollapsed: Boolean)
}

/*
 * Describes the visible item range, span count and orientation of a list layout.
 */
package app.recycler.layout

interface PositionProvider {

    fun firstVisiblePosition(): Int

    fun lastVisiblePosition(): Int

    fun spanCount(): Int

    fun orientation(): Int
}

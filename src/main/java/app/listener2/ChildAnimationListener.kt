/*
 * Child-click listener that is also told when an animation ends.
 */
package app.listener2

interface ChildAnimationListener : ChildClickListener {
    fun onAnimationEnd()
}

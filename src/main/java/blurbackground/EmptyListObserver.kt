/*
 * A shared list callback that ignores every list it is given.
 */
package blurbackground

object EmptyListObserver : (List<Any>) -> Unit {
    override fun invoke(it: List<Any>) { /* Intentionally empty */ }
}

/*
 * Wraps a no-argument action so that invoking this runs it.
 */
package app.startup

class ActionInvoker(private val action: Function0<Unit>) : Function0<Unit> {

    override fun invoke() {
        action()
    }
}

/*
 * A shared error callback that discards every Throwable it receives.
 */
package app.ixvirel

object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) { /* Intentionally empty */ }
}

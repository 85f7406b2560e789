/*
 * A shared Boolean callback whose invoke does nothing with its argument.
 */
package app.ixvirel

object NoOpBooleanHandler : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) { /* Intentionally empty */ }
}

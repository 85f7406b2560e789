/*
 * A stateless no-op callback that discards the Boolean it receives.
 */
package app.textcolors.ui

object IgnoreBooleanCallback : (Boolean) -> Unit {
    override operator fun invoke(updated: Boolean) {}
}

/*
 * Implements (Boolean) -> Unit with an empty invoke, so passing it as a handler discards every
 * Boolean it receives.
 */
package app.sticker.coroutine2

object IgnoreBooleanResult : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {

    }
}

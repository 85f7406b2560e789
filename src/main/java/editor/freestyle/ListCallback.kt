/*
 * Callback that takes a list of any kind and ignores it.
 */
package editor.freestyle

object ListCallback : (List<*>) -> Unit {
    override operator fun invoke(list: List<*>) {}
}

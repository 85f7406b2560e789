/*
 * Boolean callback that ignores its argument and does nothing.
 */
package pip.list

object NoOpBooleanAction : (Boolean) -> Unit {
    override operator fun invoke(value: Boolean) {}
}

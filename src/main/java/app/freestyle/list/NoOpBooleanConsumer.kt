/*
 * A (Boolean) -> Unit callback that ignores every value passed in.
 */
package app.freestyle.list

@Suppress("FunctionName")
internal object NoOpBooleanConsumer : (Boolean) -> Unit {
    override operator fun invoke(p1: Boolean) {}
}

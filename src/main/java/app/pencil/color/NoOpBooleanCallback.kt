/*
 * A shared, stateless callback that takes a Boolean and discards it.
 */
package app.pencil.color

object NoOpBooleanCallback : (Boolean) -> Unit {

    override fun invoke(error: Boolean) {
        /* NO-OP */
    }

}

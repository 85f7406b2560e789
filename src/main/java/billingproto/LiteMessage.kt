package billingproto

/**
 * Base of the small billing-log messages. A builder edits its [instance] in place; once built,
 * [copyOnWrite] copies the instance first, so a built message never changes afterwards.
 */
abstract class LiteMessage<M : LiteMessage<M>> {
    abstract fun copy(): M
}

open class LiteBuilder<M : LiteMessage<M>>(instance: M) {
    var instance: M = instance
        private set
    private var built = false

    fun copyOnWrite() {
        if (built) {
            instance = instance.copy()
            built = false
        }
    }

    fun build(): M {
        built = true
        return instance
    }
}

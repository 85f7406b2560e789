/*
 * A one-int billing-log message, built by LiteBuilder and filled by the static setter.
 */
package billingproto

/** A message holding one int value. */
class IntMessage : LiteMessage<IntMessage>() {
    var value: Int = 0
        private set

    /**
     * Used by copyOnWrite so a built message keeps its value.
     */
    override fun copy(): IntMessage = IntMessage().also { it.value = value }

    class Builder : LiteBuilder<IntMessage>(IntMessage())

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()

        @JvmStatic
        fun setValue(message: IntMessage, value: Int) {
            message.value = value
        }
    }
}

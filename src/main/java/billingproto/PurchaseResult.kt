/*
 * The billing result inside a PurchaseInfo, built through LiteBuilder; its static setters write
 * the given message directly, so once build has run a builder's instance needs copyOnWrite before
 * edits.
 */
package billingproto

/** The billing result of a purchase: response code, debug message and purchase status. */
class PurchaseResult : LiteMessage<PurchaseResult>() {
    var responseCode: Int = 0
        private set
    /**
     * Starts empty, never null; setDebugMessage takes only a non-null String.
     */
    var debugMessage: String = ""
        private set
    var purchaseStatus: Int = 0
        private set

    /**
     * copyOnWrite depends on this carrying all three fields over.
     */
    override fun copy(): PurchaseResult = PurchaseResult().also {
        it.responseCode = responseCode
        it.debugMessage = debugMessage
        it.purchaseStatus = purchaseStatus
    }

    class Builder : LiteBuilder<PurchaseResult>(PurchaseResult())

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()

        @JvmStatic
        fun setResponseCode(message: PurchaseResult, value: Int) {
            message.responseCode = value
        }

        @JvmStatic
        fun setDebugMessage(message: PurchaseResult, value: String) {
            message.debugMessage = value
        }

        @JvmStatic
        fun setPurchaseStatus(message: PurchaseResult, value: Int) {
            message.purchaseStatus = value
        }
    }
}

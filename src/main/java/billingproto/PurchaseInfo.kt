/*
 * A purchase record for the billing log: a Builder wraps a fresh instance, static setters fill it,
 * and copy serves copyOnWrite.
 */
package billingproto

/** A purchase record: its [result] and the price version it was bought at. */
class PurchaseInfo : LiteMessage<PurchaseInfo>() {
    /**
     * Null until setResult runs.
     */
    var result: PurchaseResult? = null
        private set
    var priceVer: Int = 0
        private set

    /**
     * The result is shared by reference, not cloned, between the copy and the original.
     */
    override fun copy(): PurchaseInfo = PurchaseInfo().also {
        it.result = result
        it.priceVer = priceVer
    }

    class Builder : LiteBuilder<PurchaseInfo>(PurchaseInfo())

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()

        @JvmStatic
        fun setResult(message: PurchaseInfo, value: PurchaseResult) {
            message.result = value
        }

        @JvmStatic
        fun setPriceVer(message: PurchaseInfo, value: Int) {
            message.priceVer = value
        }
    }
}

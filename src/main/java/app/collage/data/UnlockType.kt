/*
 * Unlock kinds with their lowercase string codes.
 */
package app.collage.data

enum class UnlockType(val value: String) {
    FREE("free"),
    ADS("ads"),
    PREMIUM("premium");

    companion object {
        /**
         * Case-sensitive substring match. For example, "free,ads" gives [FREE, ADS]. The result
         * follows enum order, not input order.
         */
        fun filterByUnlockType(unlockType: String) = values().filter { unlockType.contains(it.value, false) }
    }
}

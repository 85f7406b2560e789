package session

/** Show attempts of full-screen ads in this process. */
object AdSession {
    @JvmField
    var showAttempts: Int = 0
}

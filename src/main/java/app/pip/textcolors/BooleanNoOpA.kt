package app.pip.textcolors

/** Callback that ignores its Boolean value. */
object BooleanNoOpA : (Boolean) -> Unit {
    /**
     * Does nothing; the Boolean argument is discarded.
     */
    override fun invoke(p1: Boolean) {
    }
}

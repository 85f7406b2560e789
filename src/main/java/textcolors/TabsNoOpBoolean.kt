package textcolors

/**
 * A Boolean callback that ignores its argument and does nothing.
 */
object TabsNoOpBoolean : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }
}

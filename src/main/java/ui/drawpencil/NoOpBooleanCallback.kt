package ui.drawpencil

// Callback that ignores the value it receives.
object NoOpBooleanCallback: (Boolean) -> Unit {
    /**
     * For Boolean callbacks whose value is not needed.
     */
    override fun invoke(value: Boolean) { }
}

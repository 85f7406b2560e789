package pencil

/**
 * The loading flag is not used by this screen.
 */
class ConsumeBoolean : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // By design empty
    }
}

/*
 * A no-argument callback that does nothing, for callers that need one.
 */
package vi

object NoArgUnitLambda : () -> Unit {
    override fun invoke() {
    }
}

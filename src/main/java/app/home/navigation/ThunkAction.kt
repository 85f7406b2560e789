/*
 * Wraps another no-argument action and runs it unchanged on each invoke.
 */
package app.home.navigation

import kotlin.jvm.internal.Lambda

internal class ThunkAction(
    private val action: Function0<Unit>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}

/*
 * Sets the loading flag to true when invoked.
 */
package app.dialog2

import kotlin.jvm.internal.Lambda

class SetLoadingTrueAction(private val setLoading: (Boolean) -> Unit) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        setLoading(true)
    }

}

/*
 * Adapts a plain lambda to the LiveData Observer interface, calling it with each new value it
 * receives.
 */
package app.pip.callbacks

import androidx.lifecycle.Observer

class LambdaObserver<T>(
    private val lambdaFunction: (T) -> Unit,
    private val flag: Int,
) : Observer<T> {

    override fun onChanged(t: T) {
        // Every variant forwards the value unchanged
        return when (flag) {
            0 -> lambdaFunction.invoke(t)
            else -> lambdaFunction.invoke(t)
        }
    }

}

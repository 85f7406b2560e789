/*
 * Turns loading off on success and forwards the value, skipping the callback when it is null.
 */
package app.dialog2

import kotlin.jvm.internal.Lambda

class ResultCallbackHandler(private val setLoading: (Boolean) -> Unit,
                            private val onSuccess: (Any) -> Unit) : Lambda<Unit>(1), Function1<Any?, Unit> {

  override fun invoke(p1: Any?) {
    setLoading(false)
    p1?.let { value ->
      onSuccess(value)
    }
  }

}

/*
 * Closes the activity's progress dialog, then forwards a non-null result; a null result reaches no
 * callback.
 */
package app.dialog2

import kotlin.jvm.internal.Lambda

class SuccessResultHandler(
  private val activity: BaseProgressActivity,
  private val onSuccess: (Any) -> Unit
) : Lambda<Unit>(1), Function1<Any?, Unit> {

  override fun invoke(p1: Any?) {
    activity.dismissProgressDialog()
    p1?.let { value ->
      onSuccess(value)
    }
  }

}

/*
 * Shows the activity's progress dialog when a flow starts loading.
 */
package app.dialog2

import kotlin.jvm.internal.Lambda

class ShowProgressAction(private val activity: BaseProgressActivity) : Lambda<Unit>(0), () -> Unit {

  override fun invoke() {
    activity.showProgressDialog()
  }
}

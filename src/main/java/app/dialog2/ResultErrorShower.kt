/*
 * Turns loading off and shows the error body through the fragment's confirm dialog.
 */
package app.dialog2

import data.flow.ErrorBody
import kotlin.jvm.internal.Lambda

class ResultErrorShower(private val setLoading: (Boolean) -> Unit, private val fragment: BaseProgressFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {

  override fun invoke(p1: Any?) {
    val errorBody = p1 as ErrorBody?
    setLoading(false)
    fragment.showError(errorBody)
  }
}

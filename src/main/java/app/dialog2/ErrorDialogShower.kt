/*
 * Handles an error body by closing the activity's progress dialog and showing a cancelable confirm
 * dialog with its message, or with empty text when there is none.
 */
package app.dialog2

import com.allelix.foto.collagemaker.R
import data.flow.ErrorBody
import kotlin.jvm.internal.Lambda

class ErrorDialogShower(private val activity: BaseProgressActivity) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val errorBody = p1 as ErrorBody?
        activity.dismissProgressDialog()
        ConfirmDialogFragment.Builder(activity)
            .setTitle(R.string.confirm_title)
            .apply {
                message = errorBody?.message ?: ""
                cancelVisible = false
                cancelable = true
            }
            .build()
            .showIfNotShown(activity.supportFragmentManager)
    }

}

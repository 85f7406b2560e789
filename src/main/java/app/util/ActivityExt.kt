package app.util

import android.app.Activity
import app.photo.AppUtils

/** Activity helpers the Java callbacks call statically. */
object ActivityExt {

    /** Shows a failure message to the user (ResultDispatchConsumer kind 5: a failed cut-out). */
    @JvmStatic
    fun showError(activity: Activity, message: String?) {
        if (activity.isFinishing) return
        AppUtils.showToast(activity, message ?: return)
    }
}

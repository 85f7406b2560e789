/*
 * Applies the stored locale to each newly created activity. It then resets the activity title from
 * its manifest label resource, so the title resolves in the applied locale.
 */
package app.locale

import android.app.Activity
import android.content.pm.PackageManager

internal class ActivityLocaleUpdater (private val lingver: Lingver) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        with(lingver) {
            updater.update(activity, storage.getLocale())
        }

        try {
            with(activity) {
                val info = packageManager.getActivityInfo(
                    componentName,
                    PackageManager.GET_META_DATA
                )
                // A labelRes of 0 means the manifest gives the activity no label, so the current
                // title is kept.
                if (info.labelRes != 0) {
                    setTitle(info.labelRes)
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // If the component is not found, the error is only logged and the locale update still
            // stands.
            e.printStackTrace()
        }
    }
}

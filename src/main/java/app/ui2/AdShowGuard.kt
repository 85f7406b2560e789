package app.ui2

import android.app.Activity

/** Decides whether a full-screen ad show must be skipped. */
object AdShowGuard {
    /**
     * True (and [onSkip] run) when ads are off or the activity is finishing or destroyed.
     * [fromWork] marks shows triggered by a user action; it does not change the rule.
     */
    @JvmStatic
    fun shouldSkip(activity: Activity, fromWork: Boolean, canShowAds: () -> Boolean, onSkip: () -> Unit): Boolean {
        val skip = !canShowAds() || activity.isFinishing || activity.isDestroyed
        if (skip) onSkip()
        return skip
    }
}

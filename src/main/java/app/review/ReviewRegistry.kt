/*
 * Process-wide holder for the review config, preferences and Play ReviewManager; each field is
 * null until assigned.
 */
package app.review

import com.google.android.play.core.review.ReviewManager

object ReviewRegistry {

    class ReviewConfig(
        val minLaunches: Int,
        val minDays: Int,
        val maxPrompts: Int,
        val enabled: Boolean
    )

    var config: ReviewConfig? = null
    @JvmField
    var prefs: ReviewPrefs? = null
    var manager: ReviewManager? = null
}

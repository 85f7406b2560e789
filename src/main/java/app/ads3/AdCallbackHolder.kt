package app.ads3

import app.analytics.AnalyticsTracker

/** Holds an analytics tracker and an optional callback */
class AdCallbackHolder(
    val analytics: AnalyticsTracker
) {
    /**
     * Null until a caller assigns a close action.
     */
    var onCloseCallback: (() -> Unit)? = null
}

package util

import android.os.SystemClock
import android.view.View

/** Drops list clicks that come too soon after the last one taken (double taps). */
object ClickGuard {

    /** Clicks closer together than this, in milliseconds, count as one. */
    private const val MIN_INTERVAL_MS = 300L

    private var lastClickAt = 0L

    /**
     * True when this click on [view] at [position] of [adapter] is to be ignored. The names are
     * those of the checked arguments, as the compiled callers pass them.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun shouldSkip(adapter: Any, adapterName: String, view: View, viewName: String, position: Int): Boolean {
        val now = SystemClock.elapsedRealtime()
        // A negative gap (the clock began again, as in a new process) is no double click.
        if (now - lastClickAt in 0 until MIN_INTERVAL_MS) return true
        lastClickAt = now
        return false
    }
}

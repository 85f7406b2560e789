package logging

import android.util.Log

/** The app's debug log (tag "AppLogger"). */
object Logger {
    private const val TAG = "AppLogger"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    /** Logs [message] under the given [tag]. */
    @JvmStatic
    fun log(message: String, tag: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e(TAG, message)
    }
}

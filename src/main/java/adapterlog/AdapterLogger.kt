package adapterlog

import android.util.Log

/**
 * Log lines of the item adapters, as (message, tag).
 */
object AdapterLogger {

    @JvmStatic
    fun info(message: String, tag: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun debug(message: String, tag: String) {
        Log.d(tag, message)
    }
}

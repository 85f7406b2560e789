package core

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Asks the attached banner and native slots to reload (e.g. when the app returns to the
 * foreground).
 */
class NativeRefresher {
    private val listeners = CopyOnWriteArrayList<Listener>()

    /** False while the app is in the background. */
    @Volatile
    var isActive: Boolean = true

    fun addListener(listener: Listener?) {
        if (listener != null && listener !in listeners) listeners.add(listener)
    }

    fun removeListener(listener: Listener?) {
        listeners.remove(listener)
    }

    fun refresh() {
        listeners.forEach { it.onRefresh() }
    }

    fun interface Listener {
        fun onRefresh()
    }
}

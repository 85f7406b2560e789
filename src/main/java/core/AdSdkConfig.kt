/*
 * Holds one flag, whether ads may be requested, and notifies every registered listener only when
 * setCanRequestAds changes it.
 */
package core

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Whether ads may be requested (the consent outcome); listeners hear every change.
 */
class AdSdkConfig(private var canRequest: Boolean = true) {

    val listeners: MutableList<Listener> = CopyOnWriteArrayList()

    fun canRequestAds(): Boolean = canRequest

    fun setCanRequestAds(value: Boolean) {
        // Setting the same value returns early, so listeners never hear a repeat.
        if (canRequest == value) return
        canRequest = value
        listeners.forEach { it.onCanRequestAdsChanged(value) }
    }

    fun addListener(listener: Listener) {
        // The membership check keeps a listener from being notified twice.
        if (listener !in listeners) listeners.add(listener)
    }

    fun interface Listener {
        fun onCanRequestAdsChanged(canRequestAds: Boolean)
    }
}

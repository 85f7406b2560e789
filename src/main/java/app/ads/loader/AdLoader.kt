/*
 * Loads ads into the loader's slots, one ad ID per slot, and logs request and response events to
 * Firebase Analytics. load checks its preconditions, stamps startTime and starts loadAdWithRetry,
 * which walks from the last index down to 0 and skips slots that already hold an ad or are
 * loading. Each slot's isLoading flag is set before its request and cleared in both callbacks. The
 * walk ends at index 0 or at a stopping error, and then clears lastError and calls onLoaded, or
 * sets lastError and calls onFailed.
 */
package app.ads.loader

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.android.gms.ads.LoadAdError

class AdLoader<T>(adIds: List<String>, adClass: Class<T>) : BaseAdLoader<T>(adIds, adClass) {

    override fun load(context: Context, onLoaded: (() -> Unit)?, onFailed: ((Int?, String) -> Unit)?) {
        // An empty list would make the starting index -1, so it is rejected here with an
        // IllegalArgumentException.
        require(adIds.isNotEmpty()) { "adIds must have at least 1 item" }
        // When canLoad() is false the call returns without touching startTime, callbacks or
        // analytics.
        if (!this.canLoad()) return
        // Every duration in a response event is measured from this timestamp.
        startTime = System.currentTimeMillis()
        // The walk starts at the highest index, so with 3 IDs it visits slots 2, 1 and then 0.
        loadAdWithRetry(this, onLoaded, context, onFailed, adIds.size - 1)

        // log analytics
        val format = adFormat()
        // Any Throwable from building or sending the analytics event is caught and dropped, so
        // logging cannot interrupt the load.
        try {
            val params = Bundle().apply {
                putString("ad_format", format.value)
            }
            FirebaseAnalytics.getInstance(context.applicationContext).logEvent(
                "sdk_send_ad_request", params
            )
        } catch (e: Throwable) {}
    }

    companion object {
        /**
         * Walks the ad slots from [index] down to 0, loading every slot that
         * has no ad yet and is not already loading.
         */
        @JvmStatic
        fun <T> loadAdWithRetry(
            loader: AdLoader<T>,
            onLoaded: (() -> Unit)?,
            context: Context,
            onFailed: ((Int?, String) -> Unit)?,
            index: Int,
        ) {
            // A slot that already has an ad or a request in flight is skipped; reaching index 0
            // this way counts as success even if slot 0 is still loading.
            if (loader.slots[index].hasAd() || loader.slots[index].isLoading) {
                if (index > 0) {
                    loadAdWithRetry(loader, onLoaded, context, onFailed, index - 1)

                } else {
                    loader.lastError = null
                    onLoaded?.invoke()

                    val format = loader.adFormat()
                    val duration = System.currentTimeMillis() - loader.startTime
                    try {
                        val params = Bundle().apply {
                            putString("ad_format", format.value)
                            putString("result", "success")
                            putLong("duration", duration)
                        }
                        FirebaseAnalytics.getInstance(context.applicationContext).logEvent(
                            "sdk_receive_ad_response", params
                        )
                    } catch (e: Throwable) {}
                }
                return
            }

            // Marking the slot before the request lets another walk skip it at the check above
            // instead of requesting it a second time.
            loader.slots[index].isLoading = true

            loader.state.value.loadAd(
                context.applicationContext,
                loader.adIds[index],
                { ads ->
                    loader.slots[index].also { slot ->
                        slot.ad = ads
                        slot.loadedAt = System.currentTimeMillis()
                        slot.isLoading = false
                    }
                    // After a slot fills, the walk moves to the next lower index; only slot 0
                    // finishing reports success.
                    if (index > 0) {
                        loadAdWithRetry(loader, onLoaded, context, onFailed, index - 1)

                    } else {
                        loader.lastError = null
                        onLoaded?.invoke()

                        val format = loader.adFormat()
                        val duration = System.currentTimeMillis() - loader.startTime
                        try {
                            val params = Bundle().apply {
                                putString("ad_format", format.value)
                                putString("result", "success")
                                putLong("duration", duration)
                            }
                            FirebaseAnalytics.getInstance(context.applicationContext).logEvent(
                                "sdk_receive_ad_response", params
                            )
                        } catch (e: Throwable) {}
                    }
                },
                { error: LoadAdError ->
                    loader.slots[index].isLoading = false
                    // A failure moves on to the next lower slot unless this is slot 0 or the error
                    // code is 2. Example: with 3 IDs, slot 2 failing with code 1 goes on to slot
                    // 1, while failing with code 2 drops to the checks below.
                    if (index > 0 && error.code != 2) {
                        loadAdWithRetry(loader, onLoaded, context, onFailed, index - 1)

                    } else if (loader.isAdReady()) {
                        loader.lastError = null
                        onLoaded?.invoke()

                        val format = loader.adFormat()
                        val duration = System.currentTimeMillis() - loader.startTime
                        try {
                            val params = Bundle().apply {
                                putString("ad_format", format.value)
                                putString("result", "success")
                                putLong("duration", duration)
                            }
                            FirebaseAnalytics.getInstance(context.applicationContext).logEvent(
                                "sdk_receive_ad_response", params
                            )
                        } catch (e: Throwable) {}

                    } else {
                        // This is the only branch that sets lastError to a code; onFailed receives
                        // that code and the error message.
                        loader.lastError = error.code
                        onFailed?.invoke(error.code, error.message)

                        val format = loader.adFormat()
                        val errorCode = error.code
                        val duration = System.currentTimeMillis() - loader.startTime
                        try {
                            val params = Bundle().apply {
                                putString("ad_format", format.value)
                                // The result field holds the error code as text, for example "3",
                                // where the success branches write "success".
                                putString("result", errorCode?.toString() ?: "success")
                                putLong("duration", duration)
                            }
                            FirebaseAnalytics.getInstance(context.applicationContext).logEvent(
                                "sdk_receive_ad_response", params
                            )
                        } catch (e: Throwable) {}

                    }
                }
            )
        }
    }
}

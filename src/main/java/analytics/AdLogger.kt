package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs ad events to analytics; logging failures are swallowed. */
object AdLogger {
    enum class AdType(val value: String) {
        Interstitial("interstitial"), AppOpen("app_open"), Rewarded("rewarded"), Native("native"), Banner("banner")
    }

    /** A show was asked for while no ad of [type] was ready. */
    fun logNotReady(context: Context, type: AdType, adUnitId: String?, adUnitIndex: Int?) {
        runCatching {
            FirebaseAnalytics.getInstance(context.applicationContext).logEvent(
                "sdk_ad_not_ready",
                Bundle().apply {
                    putString("ad_format", type.value)
                    putString("ad_unit", adUnitId)
                    putInt("ad_unit_index", adUnitIndex ?: -1)
                }
            )
        }
    }
}

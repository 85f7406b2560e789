/*
 * Swaps in an empty listener before destroying, so late callbacks reach nothing.
 */
package banner

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView

object AdViewUtils {

    // 先替换为空监听器，再释放广告视图
    fun destroyAdView(adView: AdView) {
        adView.adListener = object : AdListener() {}
        adView.destroy()
    }

}

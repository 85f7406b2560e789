package banner

import q5.AdListener
import q5.AdView

object AdViewUtils {

    // 先替换为空监听器，再释放广告视图
    fun destroyAdView(adView: AdView) {
        // The previous listener is detached before the view is released.
        adView.adListener = object : AdListener() {}
        adView.a()
    }

}

package app.timer

import com.allelix.foto.collagemaker.ui.feature.splash.SplashActivity
import kotlin.jvm.internal.Ref

/**
 * Splash loading tick, every 250 ms on the splash handler: stops as soon as an ad is ready or the
 * budget held in [remaining] is used up, then shows the ad (if asked) and navigates.
 */
class SplashTimerRunnable(
    private val remaining: Ref.LongRef,
    private val showAd: Boolean,
    private val activity: SplashActivity,
) : Runnable {
    override fun run() {
        remaining.element -= 250
        if (remaining.element <= 0 || activity.isAdReady()) {
            if (showAd) activity.showAdThenNavigate() else activity.signalNavigation()
        } else {
            activity.handler.postDelayed(this, 250)
        }
    }
}

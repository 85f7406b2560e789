package app.ratio

import android.view.View
import com.allelix.foto.collagemaker.ui.feature.splash.SplashActivity

/**
 * Splash's Get Started button (first launch): the terms are accepted, later launches skip this
 * step, and loading starts without waiting for an ad.
 */
class GetStartedClickListener(private val activity: SplashActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.getViewModel().pref.putBoolean("pref_first_time_install_app", false)
        activity.startLoading(false)
    }
}

/*
 * When the ad closes, this only sets the intro activity's pendingIntroFinish flag to true.
 */
package app.intro

import app.ads2.AdEvent
import com.allelix.foto.collagemaker.ui.feature.intro.IntroActivity

internal class IntroCompletedCallback(private val activity: IntroActivity) : AdEvent {
    override fun onAdClosed() {
        activity.pendingIntroFinish = true
    }
}

/*
 * Starts MainActivity from the intro activity through MainActivity.start; this class does not
 * finish the intro activity.
 */
package app.intro

import com.allelix.foto.collagemaker.ui.MainActivity
import com.allelix.foto.collagemaker.ui.feature.intro.IntroActivity

internal class OpenMainActivityAction(private val activity: IntroActivity) : Function0<Unit> {
    override fun invoke() {
        MainActivity.start(activity)
    }
}

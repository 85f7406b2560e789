package collage

import android.view.View
import app.home.navigation.CollageGateCheck
import app.home.navigation.CollageNavigationAction
import app.startup.AdController
import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment

/**
 * Home's Collage button: asks for the photo permission, then opens the picker for a collage. An interstitial may show first (not for premium users); the
 * navigation runs after it, or at once when none shows. Nothing happens while detached.
 */
class CollageClickListener(private val fragment: HomeFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = fragment.activity ?: return
        AdController.showAdOrRun(activity, CollageGateCheck, CollageNavigationAction(fragment))
    }
}

package pip

import android.view.View
import app.home.navigation.PipGateCheck
import app.home.navigation.SelectPipNavigationAction
import app.startup.AdController
import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment

/**
 * Home's PIP button: asks for the photo permission, then opens the PIP layout selection. An interstitial may show first (not for premium users); the
 * navigation runs after it, or at once when none shows. Nothing happens while detached.
 */
class PipClickListener(private val fragment: HomeFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = fragment.activity ?: return
        AdController.showAdOrRun(activity, PipGateCheck, SelectPipNavigationAction(fragment))
    }
}

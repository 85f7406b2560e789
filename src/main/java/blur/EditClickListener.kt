package blur

import android.view.View
import app.home.navigation.EditorGateCheck
import app.home.navigation.EditorNavigationAction
import app.startup.AdController
import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment

/**
 * Home's Edit button: asks for the photo permission, then opens the picker for the photo editor. An interstitial may show first (not for premium users); the
 * navigation runs after it, or at once when none shows. Nothing happens while detached.
 */
class EditClickListener(private val fragment: HomeFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = fragment.activity ?: return
        AdController.showAdOrRun(activity, EditorGateCheck, EditorNavigationAction(fragment))
    }
}

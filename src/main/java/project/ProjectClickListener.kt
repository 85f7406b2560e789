package project

import android.view.View
import app.home.navigation.ProjectsGateCheck
import app.home.navigation.ProjectsNavigationAction
import app.startup.AdController
import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment

/**
 * Home's Project button: asks for the photo permission, then opens the saved projects. An interstitial may show first (not for premium users); the
 * navigation runs after it, or at once when none shows. Nothing happens while detached.
 */
class ProjectClickListener(private val fragment: HomeFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = fragment.activity ?: return
        AdController.showAdOrRun(activity, ProjectsGateCheck, ProjectsNavigationAction(fragment))
    }
}

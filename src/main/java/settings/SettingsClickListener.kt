/*
 * Each click looks up the home fragment's navigation controller and follows the toSettings action
 * through safeNavigate.
 */
package settings

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment
import editor.callbacks.safeNavigate

/**
 * Home's Settings button: opens the settings screen.
 */
class SettingsClickListener(private val fragment: HomeFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // findNavController throws if the fragment has no navigation controller above it.
        NavHostFragment.findNavController(fragment).safeNavigate(R.id.toSettings)
    }
}

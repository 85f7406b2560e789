package app.home.navigation

import androidx.fragment.app.Fragment
import editor.callbacks.checkResultKey
import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment
import kotlin.jvm.internal.Lambda

/**
 * Handles results under "result_pick_pip_images". An empty list does nothing at all.
 */
internal class PipResultCallback(
    private val fragment: Fragment,
    private val homeFragment: HomeFragment,
) : Lambda<Unit>(1), Function1<List<String>, Unit> {
    override fun invoke(result: List<String>) {
        checkResultKey(fragment, "result_pick_pip_images")
        if (result.isNotEmpty()) {
            // Only resolves the view model; nothing else is done with the result.
            homeFragment.viewModel
        }
    }
}

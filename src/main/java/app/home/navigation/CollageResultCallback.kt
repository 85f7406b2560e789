/*
 * Handles the collage picker's result by first passing the fragment and the
 * result_pick_images_collages key to checkResultKey. Then, only when some URI strings came back,
 * it navigates the home fragment to the collage destination with a new-collage entry.
 */
package app.home.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.collage.observe.CollageEntry
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.preview.PreviewImagesResult
import editor.callbacks.checkResultKey
import editor.callbacks.safeNavigate
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment
import kotlin.jvm.internal.Lambda

internal class CollageResultCallback(
    private val fragment: Fragment,
    private val homeFragment: HomeFragment,
) : Lambda<Unit>(1), Function1<PreviewImagesResult, Unit> {
    override fun invoke(result: PreviewImagesResult) {
        checkResultKey(fragment, "result_pick_images_collages")
        // An empty selection ends here with no navigation; the layout id is then ignored.
        if (result.itemsUriString.isNotEmpty()) {
            val navController: NavController = NavHostFragment.findNavController(homeFragment)
            // The URI strings and result.layoutInfoId travel together in one
            // CollageEntry.NewCollage under extrasTransitionData, so the layout id reaches the
            // collage destination only when images were picked.
            navController.safeNavigate(R.id.toCollage,
                bundleOf(
                    "extrasTransitionData" to CollageEntry.NewCollage(
                        imageSources = result.itemsUriString,
                        layoutId = result.layoutInfoId,
                    ),
                ),
            )
        }
    }
}

/*
 * Handles the editor picker's result by passing the fragment and the result_pick_image_editor key
 * to checkResultKey. It then turns the first picked path into a background request and launches
 * EditorActivity through the home fragment's permissionLauncher.
 */
package app.home.navigation

import androidx.fragment.app.Fragment
import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import app.editor.callbacks.EditorRequest
import app.model2.Backdrop
import editor.callbacks.checkResultKey
import kotlin.jvm.internal.Lambda

internal class EditorResultCallback(
    private val fragment: Fragment,
    private val homeFragment: HomeFragment,
) : Lambda<Unit>(1), Function1<List<String>, Unit> {
    override fun invoke(result: List<String>) {
        checkResultKey(fragment, "result_pick_image_editor")
        // The context is read before the list is checked, so requireContext throws when the
        // fragment is not attached, even if the list is empty.
        val context = homeFragment.requireContext()
        // Only the first path is used and any others are dropped; an empty list gives null, and
        // the safe-call chain then launches nothing.
        result
            .firstOrNull()
            ?.let { imageUrl ->
                with(imageUrl) {
                    // The path string becomes a Backdrop.Image, which NewBackgroundRequest takes
                    // as its backgroundType in the next step.
                    Backdrop.Image(path = this)
                }

            }?.let { backdrop ->
                homeFragment.permissionLauncher.launch(
                    EditorActivity.newIntent(
                        context = context,
                        request = EditorRequest.NewBackgroundRequest(
                            backgroundType = backdrop,
                        ),
                    ),
                )
            }
    }
}

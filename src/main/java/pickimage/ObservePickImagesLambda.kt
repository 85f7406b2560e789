/*
 * Starts loading the gallery: queryGalleryImages runs inside a loading-state flow tied to the view
 * model, a successful list goes to PickImageListLambda, and failures go to IgnoreThrowable.
 */
package pickimage

import com.allelix.foto.collagemaker.ui.feature.pick_image.PickImageFragment
import app.dialog2.IgnoreThrowable
import data.flow.createLoadingStateFlow

class ObservePickImagesLambda(
    val fragment: PickImageFragment
) : () -> Unit {
    override fun invoke() {
        val pickFragment = fragment
        val model = pickFragment.viewModel
        with(pickFragment) {
            createLoadingStateFlow(model) {
                model.queryGalleryImages()
            }.observeResult(
                IgnoreThrowable,
                PickImageListLambda(fragment)
            )
        }
    }
}

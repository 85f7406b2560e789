/*
 * Applies a loaded result to the view model's background and ignores any result that is not a
 * success.
 */
package vc

import app.collage.data.Background
import com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.blur.BgPIPBlurFragment
import data.flow.Result

class InitObservesCoroutine(private val fragment: BgPIPBlurFragment) {
    suspend operator fun invoke(data: Result<Any>) {
        // The success data is cast to Background, so any other payload throws.
        when (data) {
            is Result.Success -> fragment.viewModel.updateBackground(data.data as Background)
            else -> {
            }
        }
    }
}

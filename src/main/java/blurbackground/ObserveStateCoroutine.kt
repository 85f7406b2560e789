/*
 * Passes each successful result to the free-style view model as the new background, casting its
 * data to Background; other result states are ignored.
 */
package blurbackground

import app.collage.data.Background
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.blur.BgFSBlurFragment
import data.flow.Result

class ObserveStateCoroutine(private val fragment: BgFSBlurFragment) : suspend (Result<*>) -> Unit {
    override suspend fun invoke(state: Result<*>) {
        if (state is Result.Success) {
            fragment.freeStyleViewModel.changeBackground(state.data as Background)
        }
    }
}

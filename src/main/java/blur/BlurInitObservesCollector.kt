/*
 * Turns a finished background load into the collage's new background; any result other than
 * Result.Success, including null, is ignored.
 */
package blur

import app.collage.data.Background
import com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.blur.BgBlurFragment
import data.flow.Result

class BlurInitObservesCollector(private val fragment: BgBlurFragment) : suspend (Result<*>?) -> Unit {
    override suspend fun invoke(result: Result<*>?) {
        if (result is Result.Success<*>) {
            // The cast assumes a successful load carries a Background; any other data type makes
            // it throw ClassCastException.
            fragment.collageViewModel().changeBackground(result.data as Background)
        }
    }
}

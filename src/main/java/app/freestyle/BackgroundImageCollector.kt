package app.freestyle

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.FreeStyleFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for background image state.
 * Updates the background ImageView with the loaded drawable.
 */
class BackgroundImageCollector(
    private val fragment: FreeStyleFragment
) : FlowCollector<Drawable?> {

    override suspend fun emit(value: Drawable?) {

        // Looked up on every emission, so it targets the current view.
        val backgroundView = fragment.requireView().findViewById<AppCompatImageView>(R.id.imageBackground)!!
        // A null drawable clears the background instead of keeping the previous image.
        backgroundView.setImageDrawable(value)
    }
}

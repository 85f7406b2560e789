/*
 * Collects a nullable drawable and sets it directly on the fragment's background image view, so a
 * null emission clears the shown background.
 */
package app.pip.callbacks

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.PipFragment

class BackgroundImageCollector(private val fragment: PipFragment) : suspend (Drawable?) -> Unit {

    override suspend fun invoke(drawable: Drawable?) {
        (fragment.findCachedViewById(R.id.imageBackground) as AppCompatImageView)
            .setImageDrawable(drawable)
    }
}

/*
 * A lighter binder than PipDataBinder that swaps only the background drawable and mask. It passes
 * true to setMask where the full binder passes false, and leaves drag items, stickers and drawing
 * untouched.
 */
package app.pip.callbacks

import androidx.appcompat.widget.AppCompatImageView
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.PipFragment
import com.ji.drag.DragView

/**
 * Binds the background drawable and mask.
 */
class PipImageBinder(private val fragment: PipFragment) : (ChangeImagePip) -> Unit {

    override fun invoke(data: ChangeImagePip) {
        (fragment.findCachedViewById(R.id.imageBackground) as AppCompatImageView)
            .setImageDrawable(data.background)
        (fragment.findCachedViewById(R.id.dragView) as DragView)
            .setMask(data.mask, true)
    }
}

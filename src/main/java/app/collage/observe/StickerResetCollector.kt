/*
 * Reacts to sticker reset requests: on true it clears the sticker view's selection and sets the
 * view model's request flag back to false.
 */
package app.collage.observe

import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment
import ji.sticker.widget.ZoomStickerView

class StickerResetCollector(
    private val fragment: CollageFragment
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(visible: Boolean) {
        when (visible) {
            true -> {
                fragment.requireView().findViewById<ZoomStickerView>(R.id.stickerView)
                    .clearSelection()
                // Writing false consumes the request, and a false emission falls through the empty
                // branch.
                fragment.getCollageViewModel().stickerResetRequested.value = false
            }

            else -> {}
        }
    }
}

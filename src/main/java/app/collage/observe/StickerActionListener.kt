/*
 * Handles sticker gestures on the collage screen. Picking or releasing a sticker makes it the
 * fragment's template, and a release also resets the view model's images. A delete request asks
 * for confirmation first.
 */
package app.collage.observe

import app.dialog2.ConfirmDialogFragment
import app.editor.item.Sticker
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment
import ji.sticker.widget.ZoomStickerView

class StickerActionListener(
    private val fragment: CollageFragment
) : StickerListenerAdapter(0) {
    override fun onStickerSingleTap(sticker: Sticker) {}
    override fun onStickerPicked(sticker: Sticker) { fragment.updateTemplate(sticker) }
    /**
     * The template is updated before resetImages is called.
     */
    override fun onStickerReleased(sticker: Sticker) { fragment.updateTemplate(sticker); fragment.getCollageViewModel().resetImages() }
    override fun onStickerDeleteRequested(sticker: Sticker) {
        ConfirmDialogFragment.Builder(fragment.requireContext()).apply {
            setTitle(R.string.confirm_title)
            setConfirmText(R.string.dlg_delete)
            useDefaultCancelText()
            setMessage(R.string.message_delete_sticker)
            listener = object : ConfirmDialogFragment.Listener() {
                override fun onAction() {
                    // The sticker is removed only when the user confirms, and passing null to
                    // updateTemplate then clears the template.
                    fragment.requireView().findViewById<ZoomStickerView>(R.id.stickerView).removeSticker(sticker)
                    fragment.updateTemplate(null)
                }
            }
        }.build().showIfNotShown(fragment.childFragmentManager)
    }
}

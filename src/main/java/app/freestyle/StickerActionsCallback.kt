/*
 * Reacts to sticker view events. Selection and any change both report the sticker to the fragment
 * as selected, and touch-down is ignored. A delete request opens a confirmation dialog, and its
 * nested listener removes the sticker and clears the selection.
 */
package app.freestyle

import listener.StickerListener
import app.dialog2.ConfirmDialogFragment
import app.editor.item.Sticker
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.FreeStyleFragment
import ji.sticker.widget.ZoomStickerView

/**
 * Callback implementation for sticker actions.
 * Handles sticker selection, touch events, changes, and deletion.
 */
class StickerActionsCallback(
    private val fragment: FreeStyleFragment
) : StickerListener {

    override fun onStickerTouchDown(sticker: Sticker) {
    }

    override fun onStickerSelected(sticker: Sticker) {

        fragment.onImageSelected(sticker)
    }

    override fun onStickerChanged(sticker: Sticker) {

        fragment.onImageSelected(sticker)
    }

    override fun onStickerDeleteRequested(sticker: Sticker) {
        ConfirmDialogFragment.Builder(fragment.requireContext()).apply {
            setTitle(R.string.confirm_title)
            setConfirmText(R.string.dlg_delete)
            useDefaultCancelText()
            setMessage(R.string.message_delete_sticker)
            // The listener captures the sticker given with this request, so confirming deletes
            // exactly that sticker.
            listener = DeleteConfirmCallback(fragment, sticker)
        }.build().showIfNotShown(fragment.childFragmentManager)
    }

    /**
     * Removes the sticker once the deletion is confirmed.
     */
    private class DeleteConfirmCallback(
        private val fragment: FreeStyleFragment,
        private val sticker: Sticker
    ) : ConfirmDialogFragment.Listener() {
        override fun onAction() {
            // The sticker is removed from the view first, and the selection is reset to null only
            // after that.
            fragment.requireView().findViewById<ZoomStickerView>(R.id.stickerView)
                .removeSticker(sticker)
            fragment.onImageSelected(null)
        }
    }
}

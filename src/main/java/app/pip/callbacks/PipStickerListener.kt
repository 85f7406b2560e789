/*
 * Forwards sticker change and selection events to the fragment's selection handling, and asks for
 * confirmation before a sticker is deleted. Confirming removes that sticker from the sticker view
 * and then clears the selection. Taps are ignored.
 */
package app.pip.callbacks

import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.PipFragment
import listener.StickerListener
import app.dialog2.ConfirmDialogFragment
import app.editor.item.Sticker
import ji.sticker.widget.ZoomStickerView

class PipStickerListener(private val fragment: PipFragment) : StickerListener {
    override fun onStickerChanged(sticker: Sticker) {
        fragment.applySelection(sticker)
    }

    override fun onStickerSelected(sticker: Sticker) {
        fragment.applySelection(sticker)
    }

    override fun confirmDelete(sticker: Sticker) {
        val builder = ConfirmDialogFragment.Builder(fragment.requireContext())
        builder.setTitle(R.string.confirm_title)
        builder.setConfirmText(R.string.dlg_delete)
        builder.useDefaultCancelText()
        builder.setMessage(R.string.message_delete_sticker)
        // The callback captures the sticker now, so a later confirmation deletes this sticker even
        // if another one has since been selected.
        builder.listener = PipStickerDeleteCallback(fragment, sticker)
        val dialog = builder.build()
        // The dialog is attached to the fragment's child fragment manager.
        dialog.showIfNotShown(fragment.childFragmentManager)
    }

    override fun onStickerTap(sticker: Sticker) {}

    private class PipStickerDeleteCallback(private val fragment: PipFragment, private val sticker: Sticker) : ConfirmDialogFragment.Listener() {
        override fun onAction() {
            (fragment.findCachedViewById(R.id.stickerView) as ZoomStickerView).removeSticker(sticker)
            // The selection is cleared after removal, so the fragment no longer refers to the
            // deleted sticker.
            fragment.applySelection(null)
        }
    }
}

/*
 * Turns sticker view gestures into editor actions on the activity and its view model. Open,
 * cancel, background tap, change and a confirmed delete each emit finish; cancel and background
 * tap emit exit first. Picking a sticker makes it the activity's current sticker. Deletion goes
 * through a confirmation dialog, and only its confirm removes the sticker, refreshes the layer
 * list, fires the exit event and clears the selection.
 */
package app.editor.callbacks

import app.collage.observe.StickerListenerAdapter
import app.dialog.ui.ConfirmDialog
import app.editor.item.Sticker
import app.sticker3.TextSticker
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.view.ZoomStickerView

class StickerActionHandler(
    val activity: EditorActivity,
) : StickerListenerAdapter(1) {

    override fun onStickerOpen(sticker: Sticker) {
        activity.viewModel.openEvent.fire()
        activity.viewModel.emitFinish()
    }

    override fun onStickerSingleTap(sticker: Sticker) {
        // Only text stickers open the text editor; single taps on other sticker types are ignored.
        if (sticker is TextSticker) {
            activity.openTextEditor()
        }
    }

    override fun onStickerCancel(sticker: Sticker) {
        activity.viewModel.emitExit()
        activity.viewModel.emitFinish()
    }

    override fun onBackgroundTap() {
        activity.viewModel.emitExit()
        activity.viewModel.emitFinish()
    }

    override fun onStickerPicked(sticker: Sticker) {
        activity.updateSticker(sticker)
    }

    override fun onStickerDeleteRequested(sticker: Sticker) {
        ConfirmDialog.FACTORY.create(activity).apply {
            setTitle(R.string.delete)
            confirmText = activity.getString(R.string.dlg_sure)
            setCancelText(R.string.cancel)
            setMessage(R.string.message_delete_sticker)
            listener = object : ConfirmDialog.ConfirmListener() {
                override fun onConfirm() {
                    activity.findViewById<ZoomStickerView>(R.id.stickerView)!!.removeSticker(sticker)
                    // The layer list reloads on this refresh.
                    activity.viewModel.notifyStickerChanged()
                    activity.viewModel.emitFinish()
                    activity.viewModel.exitEvent.fire()
                    // Clears the activity's current sticker, since the removed one no longer
                    // exists.
                    activity.updateSticker(null)
                }
            }
        }.build().showIfNotShown(activity.supportFragmentManager)
    }

    override fun onStickerChanged(sticker: Sticker) {
        activity.viewModel.emitFinish()
    }
}

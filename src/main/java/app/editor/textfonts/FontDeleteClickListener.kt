/*
 * Handles a long press on a font row by deleting that font after confirmation. It first collects
 * the font paths used by text stickers on the editor's sticker view. It then offers the confirm
 * dialog only for a local font item that no sticker uses. On confirm, it runs a TaskRunnable built
 * from the font's file path on the io scheduler and removes the row from the adapter.
 */
package app.editor.textfonts

import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor
import com.albevio.piceditor.photoeffect.view.ZoomStickerView
import app.dialog.ui.ConfirmDialog
import io.reactivex.Completable
import app.collage.item.LocalFontItem
import app.listener2.ItemLongClickListener
import app.editor.callbacks.ResultConsumer
import schedulers.SchedulerHolder
import app.sticker3.TextSticker
import app.callbacks2.AssetFunction
import app.callbacks2.TaskRunnable

class FontDeleteClickListener(
    val fragment: TextFontsFragmentEditor
) : ItemLongClickListener {
    /**
     * Nothing happens unless the host activity is an EditorActivity and the pressed row is a
     * LocalFontItem.
     */
    override fun onItemLongClick(adapter: ItemAdapter<*>, position: Int) {
        (fragment.activity as? EditorActivity)?.let { activity ->
            val allStickers = activity.findViewById<ZoomStickerView>(R.id.stickerView)!!.stickers
            val stickers = allStickers.filterIsInstance<TextSticker>()

            // A set, so many stickers sharing one font collapse to a single path.
            val usedFontPaths = stickers
                .map { it.textInfo.fontPath }
                .toSet()

            (fragment.adapter.getItem(position) as? LocalFontItem)?.let { obj ->
                // A font still used by a text sticker is not offered for deletion
                if (usedFontPaths.any { it == obj.font.filePath }) {
                    // This return leaves onItemLongClick itself, not just the let lambda, because
                    // let is inline.
                    return
                }

                fragment.showConfirmDialog(obj, adapter, position)
            }
        }
    }

    /**
     * As an extension on the fragment, requireContext, viewModel and childFragmentManager resolve
     * against it.
     */
    private fun TextFontsFragmentEditor.showConfirmDialog(
        item: LocalFontItem,
        adapter: ItemAdapter<*>,
        position: Int
    ) {
        ConfirmDialog.FACTORY.newBuilder(requireContext()).apply {
            setTitle(R.string.delete)
            setMessage(R.string.message_confirm_delete_color_font)
            setConfirmText(R.string.dlg_sure)
            setCancelText(R.string.dlg_cancel)
            listener = object : ConfirmDialog.ConfirmListener() {
                // The cast throws if the fragment's view model is not a FontsViewModel.
                override fun onConfirm() {
                    (viewModel as FontsViewModel).addDisposable(
                        Completable.fromAction(TaskRunnable(item.font.filePath, 0))
                            .toSingleDefault(true)
                            .subscribeOn(SchedulerHolder.io())
                            .observeOn(SchedulerHolder.main())
                            .subscribe(io.reactivex.internal.functions.Functions.emptyConsumer(), errors.ErrorHandlers)
                    )
                    // The row is removed at once on the main thread, without waiting for the
                    // background task. It uses the position captured at long-press time.
                    adapter.removeAt(position)
                }
            }
            build().showIfNotShown(childFragmentManager)
        }

    }
}

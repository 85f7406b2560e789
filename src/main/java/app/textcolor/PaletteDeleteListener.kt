package app.textcolor

import app.adapter.flex.ItemAdapter
import app.callbacks2.RemoveColorTask
import app.collage.item.ColorPaletteItem
import app.dialog.ui.ConfirmDialog
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.TextColorPaletteFragmentEditor
import com.allelix.foto.collagemaker.R
import io.reactivex.Completable
import schedulers.SchedulerHolder

/**
 * A long press on a saved (deletable) palette asks to delete it; on confirm it is removed from the
 * saved palettes and from the list. Bundled palettes and the create entry are ignored.
 */
class PaletteDeleteListener(
    private val fragment: TextColorPaletteFragmentEditor
) : app.listener2.ItemLongClickListener {
    override fun onItemLongClick(adapter: ItemAdapter<*>, position: Int) {
        val item = fragment.otherAdapter.getItem(position) as? ColorPaletteItem ?: return
        if (!item.palette.isEnableDelete) return
        val builder = ConfirmDialog.Builder(fragment.requireContext())
        builder.setTitle(R.string.delete)
        builder.setMessage(R.string.message_confirm_delete_color_font)
        builder.setConfirmText(R.string.dlg_sure)
        builder.setCancelText(R.string.dlg_cancel)
        builder.listener = object : ConfirmDialog.ConfirmListener() {
            override fun onConfirm() {
                fragment.viewModel.addDisposable(
                    Completable.fromAction(RemoveColorTask(item.palette))
                        .subscribeOn(SchedulerHolder.io())
                        .observeOn(SchedulerHolder.main())
                        .subscribe({}, { it.printStackTrace() })
                )
                fragment.otherAdapter.removeAt(position)
            }
        }
        builder.build().showIfNotShown(fragment.childFragmentManager)
    }
}

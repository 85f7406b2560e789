package app.shadow

import android.view.View
import app.adapter.flex.ItemAdapter
import app.collage.item.BaseItem
import app.collage.item.VeldeNexColorItem3
import app.collage.item.VeldeNexNoneItem3
import app.collage.item.VeldeNexPickItem3
import app.collage.sizepicker.ColorPickerDialog
import app.listener2.ItemClickListener
import app.model.data.StateTextEffect
import app.sticker3.TextSticker
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.shadow.ShadowFragment
import com.albevio.piceditor.photoeffect.view.ISeekBar
import vj.PickerState

class ShadowItemClickListener(val fragment: ShadowFragment) : ItemClickListener {

    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        val item = fragment.adapter.getItem(position) as BaseItem
        when (item) {
            is VeldeNexNoneItem3 -> {
                val sticker = fragment.editorViewModel.selectedSticker.d()
                // Only a text sticker has its effect cleared, but the list is refreshed either
                // way.
                if (sticker is TextSticker) {
                    (fragment.getCachedView(R.id.skOffsetX) as ISeekBar)
                        .setProgress(0)
                    (fragment.getCachedView(R.id.skOffsetY) as ISeekBar)
                        .setProgress(0)
                    (fragment.getCachedView(R.id.skBlur) as ISeekBar)
                        .setProgress(0)
                    // The picker state decides whether the stroke effect or the main effect is
                    // cleared. Any other state clears neither.
                    when (fragment.transitionData) {
                        is PickerState.OnState -> sticker.setStrokeEffect(StateTextEffect.None)
                        is PickerState.OffState -> sticker.setEffect(StateTextEffect.None)
                        else -> {}
                    }

                    // Observers are notified after the effect is cleared and before the editor is
                    // reset.
                    fragment.editorViewModel.notifyStickerChanged()
                    fragment.resetEditor()
                }
                fragment.adapter.refresh()
            }
            is VeldeNexPickItem3 -> {
                ColorPickerDialog(OffsetChangeHandler(fragment))
                    .show(fragment.childFragmentManager)
            }
            is VeldeNexColorItem3 -> {
                // Clicking the color that is already selected does nothing, so the seek bars keep
                // their values.
                if (!adapter.isSelected(position)) {
                    fragment.resetSeekBarDefaults()
                    fragment.applyShadow(item.color.colorInt())
                    fragment.scrollToPosition(position)
                }
            }
            else -> {}
        }
        // Returns false for every item type.
        return false
    }
}

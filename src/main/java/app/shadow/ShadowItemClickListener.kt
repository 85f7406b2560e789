/*
 * Handles taps on the shadow panel's items: the none item clears the text sticker's shadow, the
 * pick item opens a colour picker wired to OffsetChangeHandler, and a colour item applies its
 * colour. It reads and drives state on the owning ShadowFragment and its editor view model.
 */
package app.shadow

import android.view.View
import app.adapter.flex.ItemAdapter
import app.collage.item.BaseItem
import app.collage.item.VeldeNexColorItem3
import app.collage.item.VeldeNexNoneItem3
import app.collage.item.VeldeNexPickItem3
import app.collage.sizepicker.ColorPickerDialog
import app.listener2.ItemClickListener
import sticker.entity.TextEffect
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
                val sticker = fragment.editorViewModel.selectedSticker.value
                // Only text stickers are reset; for any other selection the sliders and effect
                // stay as they are.
                if (sticker is TextSticker) {
                    (fragment.getCachedView(R.id.skOffsetX) as ISeekBar)
                        .setProgress(0)
                    (fragment.getCachedView(R.id.skOffsetY) as ISeekBar)
                        .setProgress(0)
                    (fragment.getCachedView(R.id.skBlur) as ISeekBar)
                        .setProgress(0)
                    // The picker state decides which slot is cleared: the stroke effect when on,
                    // the main effect when off, and neither otherwise.
                    when (fragment.transitionData) {
                        is PickerState.OnState -> sticker.setStrokeEffect(TextEffect.NoTextEffect)
                        is PickerState.OffState -> sticker.setEffect(TextEffect.NoTextEffect)
                        else -> {}
                    }

                    fragment.editorViewModel.notifyStickerChanged()
                    fragment.resetEditor()
                }
                // Refreshes the list even when no text sticker is selected.
                fragment.adapter.refresh()
            }
            is VeldeNexPickItem3 -> {
                ColorPickerDialog(OffsetChangeHandler(fragment))
                    .showIfNotShown(fragment.childFragmentManager)
            }
            is VeldeNexColorItem3 -> {
                // Tapping the already selected colour does nothing.
                if (!adapter.isSelected(position)) {
                    ShadowFragment.resetSeekBarDefaults(fragment)
                    ShadowFragment.applyShadow(fragment, item.color.value)
                    fragment.scrollToPosition(position)
                }
            }
            else -> {}
        }
        // Always reports the click as not consumed.
        return false
    }
}

/*
 * Turns each tap on the neon panel into a change of the current text sticker's neon and a refresh
 * of the panel. The fragment holds all shared state: its adapter, the editor view model and the
 * picker state.
 */
package neonfeature

import android.view.View
import app.adapter.flex.ItemAdapter
import app.collage.item.ColorItem
import app.collage.item.ColorNoneItem
import app.collage.item.ColorPickItem
import app.collage.sizepicker.ColorPickerDialog
import app.editor.ui.refresh
import app.listener2.ItemClickListener
import app.sticker3.TextSticker
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.neon.NeonFragment
import sticker.entity.TextEffect
import vj.PickerState

/**
 * Taps on the neon panel's colours: "none" clears the neon, the picker opens the colour dialog,
 * a colour puts a neon of that colour on the text (or on its box, in OffState).
 */
class NeonItemListener(private val fragment: NeonFragment) : ItemClickListener {

    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        when (val item = fragment.adapter.getItem(position)) {
            is ColorNoneItem -> {
                // Only a text sticker is changed. With any other current item, or none, the tap
                // goes straight to the list reset below.
                val sticker = fragment.editorViewModel.currentEditableItem.value as? TextSticker
                if (sticker != null) {
                    // The picker state chooses the layer: OnState clears the stroke effect,
                    // OffState clears the text's own effect, and any other state clears neither
                    // but still refreshes.
                    when (fragment.pickerState()) {
                        is PickerState.OnState -> sticker.setStrokeEffect(TextEffect.NoTextEffect)
                        is PickerState.OffState -> sticker.setEffect(TextEffect.NoTextEffect)
                        else -> {}
                    }
                    fragment.editorViewModel.refresh()
                    fragment.resetEditor()
                }
                // The selection is cleared even when there is no text sticker, so "none" ends with
                // no colour marked.
                fragment.adapter.clearSelection()
                fragment.refreshEffectList()
            }
            is ColorPickItem -> {
                ColorPickerDialog { color ->
                    NeonFragment.resetRadiusIfNeeded(fragment)
                    // A picked colour goes through the same reset and apply calls as a list
                    // colour.
                    NeonFragment.applyRadius(fragment, color)
                    fragment.refreshEffectList()
                }.showIfNotShown(fragment.childFragmentManager)
            }
            is ColorItem -> {
                // The colour already selected changes nothing.
                if (!adapter.isSelected(position)) {
                    NeonFragment.resetRadiusIfNeeded(fragment)
                    NeonFragment.applyRadius(fragment, item.color.value)
                    fragment.scrollToSelected(position)
                }
            }
            else -> {}
        }
        // False is returned for every item type.
        return false
    }
}

package app.colors

import android.graphics.Color
import android.view.View
import app.adapter.flex.ItemAdapter
import app.collage.item.ColorItem
import app.collage.item.ColorNoneItem
import app.collage.item.ColorPickItem
import app.collage.sizepicker.ColorPickerDialog
import app.listener2.ItemClickListener
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.color.ColorsFragment

/**
 * Taps on the colour panel: a colour colours the selected sticker, the picker opens the colour
 * dialog, "none" makes the colouring transparent (no box behind a text, a bitmap's own colours).
 */
class ColorItemClickListener(private val fragment: ColorsFragment) : ItemClickListener {

    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        when (val item = fragment.adapter.getItem(position)) {
            is ColorItem -> {
                // The colour already selected changes nothing.
                if (!adapter.isSelected(position)) {
                    ColorsFragment.applyColorAt(fragment, item.color.value)
                    fragment.scrollToItem(position)
                }
            }
            is ColorPickItem -> {
                ColorPickerDialog { color ->
                    ColorsFragment.applyColorAt(fragment, color)
                    fragment.restoreSelection()
                }.showIfNotShown(fragment.childFragmentManager)
            }
            is ColorNoneItem -> {
                ColorsFragment.applyColorAt(fragment, Color.TRANSPARENT)
                fragment.adapter.clearSelection()
            }
            else -> {}
        }
        return false
    }
}

package createcolor

import android.view.View
import app.adapter.flex.ItemAdapter
import app.collage.item.ColorItem
import app.collage.item.ColorPickItem
import app.collage.sizepicker.ColorPickerDialog
import app.listener2.ItemClickListener
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.create.CreateColorPaletteFragment

/**
 * A swatch tap puts its colour into the selected slot of the palette being built; the picker
 * entry opens the colour picker and puts the picked colour there. Returns false.
 */
class CreateColorItemClickListener(
    private val fragment: CreateColorPaletteFragment
) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        when (val item = fragment.adapter.getItem(position)) {
            is ColorPickItem -> {
                ColorPickerDialog { color ->
                    fragment.selectedColor = color
                    CreateColorPaletteFragment.pushCustomColor(fragment, color)
                }.showIfNotShown(fragment.childFragmentManager)
            }
            is ColorItem -> {
                fragment.adapter.select(position)
                fragment.selectedColor = item.color.value
                CreateColorPaletteFragment.pushCustomColor(fragment, item.color.value)
            }
        }
        return false
    }
}

/*
 * Handles taps in the text template color list. The pick item opens a color picker dialog whose
 * result goes through TextTemplateColorSelectedHandler, and a color item applies its own value.
 * The click is never reported as consumed.
 */
package texttemplate

import android.view.View
import app.adapter.flex.ItemAdapter
import app.collage.item.ColorItem
import app.collage.item.ColorPickItem
import app.collage.sizepicker.ColorPickerDialog
import app.listener2.ItemClickListener
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.color.TextTemplateColorsFragment

class TextTemplateColorsItemClickListener(
    private val fragment: TextTemplateColorsFragment,
) : ItemClickListener {


    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        val item = fragment.colorAdapter.getItem(position)

        when (item) {
            is ColorPickItem -> {
                ColorPickerDialog(TextTemplateColorSelectedHandler(fragment))
                    .showIfNotShown(fragment.childFragmentManager)
            }

            is ColorItem -> {
                // Tapping the color that is already selected does nothing, so the same color is
                // not applied twice.
                if (!adapter.isSelectedAt(position)) {
                    TextTemplateColorsFragment.onColorSelected(fragment, item.color.value)
                    fragment.selectColor(item.color.value)
                }
            }
        }

        return false

    }
}

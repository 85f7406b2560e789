/*
 * Handles a color chosen in the expanded items dialog. It passes the fragment and the value to
 * TextTemplateColorsFragment's static onColorSelected, then marks that value selected on the
 * fragment.
 */
package texttemplate

import app.collage.sizepicker.ExpandItemsDialog
import app.model.ColorData
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.color.TextTemplateColorsFragment

class TextTemplateColorCallback(
    private val fragment: TextTemplateColorsFragment
) : ExpandItemsDialog.ItemSelectedCallback<ColorData> {

    override fun onItemSelected(color: ColorData) {
        val colorData = color

        TextTemplateColorsFragment.onColorSelected(fragment, colorData.value)
        fragment.selectColor(colorData.value)
    }

}

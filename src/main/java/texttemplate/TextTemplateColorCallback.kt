package texttemplate

import app.collage.sizepicker.ExpandItemsDialog
import app.model.ColorData
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.color.TextTemplateColorsFragment

class TextTemplateColorCallback(
    private val fragment: TextTemplateColorsFragment
) : ExpandItemsDialog.ItemSelectedCallback {

    override fun onResult(color: Any) {
        // The dialog returns Any, and a value that is not ColorData throws ClassCastException
        // here.
        val colorData = color as ColorData

        TextTemplateColorsFragment.applyColor(fragment, colorData.value)
        fragment.scrollToColor(colorData.value)
    }

}

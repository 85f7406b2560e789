package app.ui.texttemplate

import app.collage.item.ExpandTextTemplateItem
import app.collage.item.TextTemplateItem
import app.collage.sizepicker.ExpandItemsDialog
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.style.TextTemplateStyleFragment
import app.font.model.TextType

/**
 * Listener for expand text template selection dialog.
 * Applies the selected template to the adapter at the correct position.
 */
class TemplateSelectionListener(
    private val fragment: TextTemplateStyleFragment
) : ExpandItemsDialog.ItemSelectedCallback<Any> {

    override fun onItemSelected(selectedItem: Any) {
        // Throws if selectedItem is null or not ExpandTextTemplateItem.Data.
        val data = selectedItem as ExpandTextTemplateItem.Data

        // Find position in adapter items
        var position = -1
        // Takes the first TextTemplateItem whose style equals the type for data's type id.
        // position stays -1 when nothing matches.
        for (i in fragment.styleAdapter.items.indices) {
            val item = fragment.styleAdapter.items[i]
            if (item is TextTemplateItem && item.style
                    .equals(TextType.fromTypeId(data.data.typeId))
            ) {
                position = i
                break
            }
        }

        // Apply the selected template
        val selected = fragment.styleAdapter.getItem(position)
        // A style is applied only when the item at position is a TextTemplateItem.
        if (selected is TextTemplateItem) {
            TextTemplateStyleFragment.onTemplateSelected(fragment, selected, position)
        }
    }
}

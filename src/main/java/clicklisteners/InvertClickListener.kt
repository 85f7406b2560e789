package clicklisteners

import android.view.View
import app.font.model.TextType
import app.sticker4.StickerItem
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.style.TextTemplateStyleFragment

/**
 * Click on a panel switch. Kind 6: the text-template invert switch re-renders the selected
 * template with its colours inverted (or back), keeping text, variant, colour, type and spacing,
 * and commits the change.
 */
class InvertClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            6 -> {
                val fragment = target as TextTemplateStyleFragment
                val item = fragment.editorViewModel.selectedItem.value as? StickerItem ?: return
                val data = item.template
                val type = TextType.fromTypeId(data.typeId) ?: return
                fragment.viewModel.updateTemplate(
                    data.text, data.variant, data.color, type, !data.isInverted, fragment.lineSpacing
                )
            }
        }
    }
}

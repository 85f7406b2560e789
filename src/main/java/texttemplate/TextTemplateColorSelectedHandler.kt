/*
 * Applies a color int from the color picker dialog to the fragment, in the same two steps as a
 * list pick.
 */
package texttemplate

import com.albevio.piceditor.photoeffect.ui.editor.feature.template.color.TextTemplateColorsFragment

class TextTemplateColorSelectedHandler(
    private val fragment: TextTemplateColorsFragment
) : (Int) -> Unit {
    override fun invoke(color: Int) {
        TextTemplateColorsFragment.onColorSelected(fragment, color)
        fragment.selectColor(color)
    }
}

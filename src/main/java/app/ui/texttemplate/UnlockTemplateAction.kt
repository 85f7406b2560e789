/*
 * When invoked, records the current time under unlock_text_templates and then applies the
 * template's style at the stored position in the fragment.
 */
package app.ui.texttemplate

import app.collage.item.TextTemplateItem
import app.util.AppUtils
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.style.TextTemplateStyleFragment

class UnlockTemplateAction(
    private val fragment: TextTemplateStyleFragment,
    private val template: TextTemplateItem,
    private val position: Int
) : Function0<Unit> {
    override fun invoke() {
        AppUtils.putPreference("unlock_text_templates", System.currentTimeMillis())
        fragment.applyTemplate(template.style, position)
    }
}

package templatestyle

import app.ui.texttemplate.TextTemplateStyleViewModel
import io.reactivex.functions.Action

/**
 * Runs when a template-list load ends. Kind 0: the style panel's loading indicator is hidden.
 */
class TemplateMapper(private val target: Any, private val kind: Int) : Action {
    override fun run() {
        when (kind) {
            0 -> (target as TextTemplateStyleViewModel).isLoading.setValue(false)
        }
    }
}

package app.cache

import app.ui.texttemplate.TextTemplateStyleViewModel
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.style.TextTemplateStyleFragment
import io.reactivex.functions.Consumer

/**
 * Runs when a fragment's task is subscribed. Kind 7: the text-template style panel shows its
 * loading indicator (TaskRunnable kind 1 hides it when the task ends).
 */
class FragmentCallback(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            7 -> ((target as TextTemplateStyleFragment).viewModel as TextTemplateStyleViewModel).isLoading.setValue(true)
        }
    }
}

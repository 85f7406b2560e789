package app.ui.texttemplate

import app.ads2.AdDismissCallback
import app.collage.item.TextTemplateItem
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.style.TextTemplateStyleFragment
import io.reactivex.functions.Consumer

/**
 * Runs when the unlock delay ends: the editor's rewarded ad is shown, and once it is closed the
 * template is unlocked and applied (UnlockTemplateAction).
 */
class TemplateUnlockHandler(
    private val activity: EditorActivity,
    private val fragment: TextTemplateStyleFragment,
    private val template: TextTemplateItem,
    private val position: Int
) : Consumer<Any> {
    override fun accept(value: Any) {
        activity.adsExtra.showAd(activity, false, object : AdDismissCallback {
            override fun onAdClosed() {
                UnlockTemplateAction(fragment, template, position).invoke()
            }
        })
    }
}

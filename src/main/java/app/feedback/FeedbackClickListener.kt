package app.feedback

import android.view.View
import com.allelix.foto.collagemaker.ui.feature.settings.FeedbackDialog
import com.allelix.foto.collagemaker.ui.feature.settings.SettingsFragment

/**
 * Settings' Feedback button: shows the feedback sheet on the fragment's child manager.
 */
class FeedbackClickListener(private val fragment: SettingsFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val tag = FeedbackDialog::class.java.name
        if (fragment.childFragmentManager.findFragmentByTag(tag) == null) {
            FeedbackDialog().show(fragment.childFragmentManager, tag)
        }
    }
}

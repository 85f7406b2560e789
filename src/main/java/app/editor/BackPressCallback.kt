/*
 * Forwards every back press to the fragment's handleBackPress, enabled from construction so it
 * intercepts presses once registered.
 */
package app.editor

import androidx.activity.OnBackPressedCallback
import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment

class BackPressCallback(private val fragment: EditorFeatureFragment) :
    OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.handleBackPress()
    }
}

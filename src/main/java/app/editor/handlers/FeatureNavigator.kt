/*
 * Gives editor feature code access to the hosting editor activity, its shared view model and its
 * feature navigation controller, each looked up again on every read through the fragment passed
 * in, so the fragment must be attached to an EditorActivity when they are read. It also carries a
 * feature-change helper and a feature-item adapter for callers.
 */
package app.editor.handlers

import androidx.navigation.NavController
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment
import app.adapter.flex.ItemAdapter
import app.collage.item.FeatureItem
import app.editor.callbacks.EditorViewModel

 class FeatureNavigator(  val target : EditorFeatureFragment,
  val changeFeatureHelper:ChangeFeatureHelper,
    val featureAdapter: ItemAdapter<FeatureItem>,
) {
    /**
     * Returns the hosting EditorActivity.
     */
    val editorActivity: EditorActivity
        get() = target.requireActivity() as EditorActivity

    /**
     * Returns the shared EditorViewModel.
     */
    val editorState: EditorViewModel
        get() = target.editorViewModel

    /**
     * Returns the editor's feature navigation controller.
     */
    val navController: NavController
        get() = editorActivity.navFeatureController

    /**
     * Marks the editor as processing.
     */
    fun lockEditor() {
        // Only sets the processing flag to true; nothing in this class clears it again.
        editorState.setProcessing(true)
    }
}

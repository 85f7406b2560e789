/*
 * Finishes the editor activity when the user confirms the dialog it listens to.
 */
package app.editor.callbacks

import app.dialog.ui.ConfirmDialog
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity

class CloseEditorAction(val activity: EditorActivity) : ConfirmDialog.ConfirmListener() {

    override fun onConfirm() {
        activity.finish()
    }
}

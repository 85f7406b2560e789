/*
 * A confirm-dialog listener that finishes the given ElriTecActivity when the user confirms.
 */
package app.gallevan

import app.dialog.ui.ConfirmDialog
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.ElriTecActivity

class ElriTecCloser(val activity: ElriTecActivity) : ConfirmDialog.ConfirmListener() {
    override fun onConfirm() {
        activity.finish()
    }
}

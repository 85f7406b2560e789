/*
 * Confirm-dialog listener that finishes the navigator's editor activity once confirmed.
 */
package app.editor.handlers

import app.dialog.ui.ConfirmDialog

class ActivityFinisher(val navigator: FeatureNavigator): ConfirmDialog.ConfirmListener() {

    override fun onConfirm() {
        navigator.editorActivity.finish()
    }
}

/*
 * Runs the snackbar data's optional action on click; a null action does nothing.
 */
package app.editor.callbacks

import android.view.View
import callback.ClickListener
import app.model.SnackBarData

class ClickCallbackListener(val owner: SnackBarData) : View.OnClickListener {

    override fun onClick(v: View) {
        owner.action?.invoke()
    }
}

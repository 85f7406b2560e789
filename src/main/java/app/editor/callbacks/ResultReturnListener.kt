/*
 * After the ad is dismissed, sets RESULT_OK with the session result's image URI as the intent data
 * and finishes the editor, so the caller gets the image afterward.
 */
package app.editor.callbacks

import android.app.Activity
import android.content.Intent
import app.ads2.AdDismissCallback
import app.editor.handlers.EditorSessionHelper
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity

class ResultReturnListener(
    val activity: EditorActivity,
    val result: EditorSessionHelper.Result,
) : AdDismissCallback {

    override fun onAdClosed() {
        val intent = Intent().apply { data = result.imageUri }
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}

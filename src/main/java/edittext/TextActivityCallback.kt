/*
 * Returns the activity's result once an ad is closed.
 */
package edittext

import app.ads2.AdDismissCallback
import com.allelix.foto.collagemaker.ui.feature.edit.EditCollageTextActivity

class TextActivityCallback(private val activity: EditCollageTextActivity) : AdDismissCallback {
    override fun onAdClosed() {
        activity.returnResult()
    }
}

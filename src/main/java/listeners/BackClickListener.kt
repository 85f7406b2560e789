package listeners

import android.app.Activity
import android.view.View

/**
 * Toolbar navigation click of the editor's full-screen tools: goes back as the back key does, so
 * the screen's own onBackPressed (a confirm dialog) runs. [kind] is the caller's case number.
 */
class BackClickListener(private val activity: Activity, @Suppress("unused") private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}

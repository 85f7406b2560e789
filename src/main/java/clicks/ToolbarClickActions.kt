package clicks

import android.view.View
import androidx.activity.ComponentActivity

/**
 * Toolbar click listeners by kind. Kind 5 is the editor toolbar's navigation (back) icon: it
 * goes through the activity's back dispatcher, so registered back callbacks run first.
 */
class ToolbarClickActions(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            5 -> (target as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        }
    }
}

package onboarding

import android.view.View
import app.intro.OpenMainActivityAction
import com.allelix.foto.collagemaker.ui.feature.intro.IntroActivity
import com.allelix.foto.collagemaker.ui.feature.permission.PermissionActivity

/**
 * Intro's Next button. Three pages are assumed, indexes 0 to 2: from pages 0 and 1 the pager moves
 * on; on page 2 the intro is marked as shown, the permission screen runs and then the main screen
 * opens, and the intro finishes.
 */
class NextClickListener(private val activity: IntroActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val nextItem = activity.binding.viewPager.currentItem + 1
        if (nextItem < 3) {
            activity.binding.viewPager.currentItem = nextItem
        } else {
            // The flag is stored before PermissionActivity is launched and this activity finishes.
            activity.sharePref.putBoolean("PREF_SHOWED_INTRO", true)
            PermissionActivity.requestThen(activity, OpenMainActivityAction(activity))
            activity.finish()
        }
    }
}

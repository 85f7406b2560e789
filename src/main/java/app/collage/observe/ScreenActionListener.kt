package app.collage.observe

import android.view.View
import androidx.fragment.app.Fragment
import editor.callbacks.FragmentNav

/**
 * Toolbar navigation of a screen (Settings): goes back.
 */
class ScreenActionListener(private val fragment: Fragment, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        FragmentNav.navigateBack(fragment)
    }
}

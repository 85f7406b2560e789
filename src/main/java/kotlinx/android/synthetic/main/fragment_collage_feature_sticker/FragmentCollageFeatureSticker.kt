/*
 * Fragment extensions for the sticker panel's state view, done button, pager and tabs, each found
 * in the fragment's view on every read. They throw when the view is gone or the id is missing.
 */
package kotlinx.android.synthetic.main.fragment_collage_feature_sticker

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.widget.StateNetworkView
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout

val Fragment.stateView: StateNetworkView
    get() = requireView().findViewById<StateNetworkView>(R.id.stateView)!!

val Fragment.buttonDone: MaterialButton
    get() = requireView().findViewById<MaterialButton>(R.id.buttonDone)!!

val Fragment.viewPager: ViewPager2
    get() = requireView().findViewById<ViewPager2>(R.id.viewPager)!!

val Fragment.tabLayout: TabLayout
    get() = requireView().findViewById<TabLayout>(R.id.tabLayout)!!

/*
 * Fragment extensions that find the background frame panel's tabs and pager by id on every read;
 * both throw when the fragment has no view.
 */
package kotlinx.android.synthetic.main.fragment_feature_background_frame

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.allelix.foto.collagemaker.R
import com.google.android.material.tabs.TabLayout

val Fragment.tabLayout: TabLayout
    get() = requireView().findViewById<TabLayout>(R.id.tabLayout)!!

val Fragment.viewPager: ViewPager2
    get() = requireView().findViewById<ViewPager2>(R.id.viewPager)!!

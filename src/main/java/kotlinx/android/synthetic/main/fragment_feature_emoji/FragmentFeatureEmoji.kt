/*
 * Finds the ViewPager2 with id viewPager in the fragment's view on every read. It throws if the
 * view or the id is missing.
 */
package kotlinx.android.synthetic.main.fragment_feature_emoji

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.allelix.foto.collagemaker.R

val Fragment.viewPager: ViewPager2
    get() = requireView().findViewById<ViewPager2>(R.id.viewPager)!!

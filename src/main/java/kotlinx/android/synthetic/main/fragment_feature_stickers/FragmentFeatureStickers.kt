/*
 * Finds errorNetworkView and viewPager by id on every read. Here viewPager is the older androidx
 * ViewPager, not ViewPager2. It throws when the view or either id is missing.
 */
package kotlinx.android.synthetic.main.fragment_feature_stickers

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.albevio.piceditor.photoeffect.view.StateNetworkView
import com.allelix.foto.collagemaker.R

val Fragment.viewPager: ViewPager
    get() = requireView().findViewById<ViewPager>(R.id.viewPager)!!

val Fragment.errorNetworkView: StateNetworkView
    get() = requireView().findViewById<StateNetworkView>(R.id.errorNetworkView)!!

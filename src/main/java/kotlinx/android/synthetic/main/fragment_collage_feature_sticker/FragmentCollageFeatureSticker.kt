package kotlinx.android.synthetic.main.fragment_collage_feature_sticker

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.widget.StateNetworkView
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout

val Fragment.stateView: StateNetworkView
    get() = requireView().findViewById(R.id.stateView)

val Fragment.buttonDone: MaterialButton
    get() = requireView().findViewById(R.id.buttonDone)

val Fragment.viewPager: ViewPager2
    get() = requireView().findViewById(R.id.viewPager)

val Fragment.tabLayout: TabLayout
    get() = requireView().findViewById(R.id.tabLayout)

package app.ui.decoration

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.d0_2
import androidx.fragment.app.w_2
import app.decor.lock.DecoratorItemsFragment
import app.model.DecorationsPack

/**
 * ViewPager adapter for decoration pack navigation.
 */
class DecorationPagerAdapter(
    fragmentManager: w_2,
    private val packs: List<DecorationsPack>
) : d0_2(
    fragmentManager
) {
    /**
     * Each call builds a new DecoratorItemsFragment holding the pack under "extrasTransitionData".
     * position must be a valid index into packs.
     */
    override fun l(position: Int): Fragment {
        val fragment: Fragment = DecoratorItemsFragment()
        val bundle = Bundle()
        bundle.putParcelable("extrasTransitionData", packs[position])
        fragment.w0(bundle)
        return fragment
    }

    override fun c(): Int {
        return packs.size
    }

    /**
     * The title is the pack's name.
     */
    override fun d(position: Int): CharSequence? {
        return packs[position].name
    }
}

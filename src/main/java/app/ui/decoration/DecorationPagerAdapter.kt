/*
 * Shows one DecoratorItemsFragment per decoration pack. The page count and the titles come from
 * the same packs list, so every position indexes packs directly and must stay below its size.
 */
package app.ui.decoration

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.decor.lock.DecoratorItemsFragment
import app.model.DecorationsPack

/**
 * ViewPager adapter for decoration pack navigation.
 */
class DecorationPagerAdapter(
    fragmentManager: FragmentManager,
    private val packs: List<DecorationsPack>
) : FragmentStatePagerAdapter(
    fragmentManager
) {
    override fun getItem(position: Int): Fragment {
        val fragment: Fragment = DecoratorItemsFragment()
        val bundle = Bundle()
        // Each page receives its pack as a Parcelable argument, which the fragment manager
        // restores when the fragment is recreated.
        bundle.putParcelable("extrasTransitionData", packs[position])
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        return packs.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return packs[position].name
    }
}

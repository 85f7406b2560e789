/*
 * Pager adapter with one StickerItemsFragment per sticker pack; each page is titled with its
 * pack's name.
 */
package results

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.model.StickerPack
import app.sticker5.StickerItemsFragment

/**
 * This class represents a result pager adapter.
 */
class ResultPagerAdapter(fragmentManager: FragmentManager, val items: List<StickerPack>) : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Creates a new fragment on each call, since FragmentStatePagerAdapter may destroy off-screen
     * pages and request them again.
     */
    override fun getItem(position: Int): Fragment {
        val fragment = StickerItemsFragment()
        val bundle = Bundle()
        // The fragment receives its pack as a Parcelable argument under "extrasTransitionData".
        bundle.putParcelable("extrasTransitionData", items[position])
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return items[position].name
    }

}

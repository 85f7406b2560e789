/*
 * Supplies a ViewPager2 with one sticker fragment per pack, and each fragment gets its pack
 * through its arguments.
 */
package app.fragment.hilt

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.collage.data.PackInfo
import androidx.core.os.bundleOf
import sticker2.StickerItemFragment

class PackPagerAdapter(
    fragment: Fragment,
    val packs: List<PackInfo>
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        val packId = packs[position].id
        val stickerFragment = StickerItemFragment()
        // Passes the pack id under the key "extrasId", so the page at position 2 gets packs[2].id.
        stickerFragment.arguments = bundleOf("extrasId" to packId)
        return stickerFragment
    }

    override fun getItemCount(): Int = packs.size
}

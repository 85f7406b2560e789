package sticker

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.collage.data.PackInfo
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.sticker.item.StickerItemFragment

/**
 * One page per sticker pack in the free style sticker feature; each page lists the stickers of
 * the pack whose id it gets under "extrasId".
 */
class StickerPagerAdapter(
    fragment: Fragment,
    val packs: List<PackInfo>
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment =
        StickerItemFragment().apply {
            arguments = bundleOf("extrasId" to packs[position].id)
        }

    override fun getItemCount(): Int = packs.size
}

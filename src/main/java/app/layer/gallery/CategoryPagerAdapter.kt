/*
 * Supplies one page per GroupLayerItem, titled with the item's name.
 */
package app.layer.gallery

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.collage.item.GroupLayerItem
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.detail.WelreRioFragment

class CategoryPagerAdapter(
    fragmentManager: FragmentManager,
    val items: List<GroupLayerItem>,
) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getCount() = items.size

    /**
     * Each call builds a new WelreRioFragment whose only argument is the category id, stored under
     * "extrasTransitionData", so the page can find its category.
     */
    override fun getItem(position: Int): Fragment {
        val category = items[position]
        val fragment: Fragment = WelreRioFragment()
        val bundle = Bundle()
        bundle.putString("extrasTransitionData", category.id)
        fragment.arguments = bundle
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        return items[position].name
    }
}

/*
 * A pager adapter with one page per MaskCategory, hosted in the given fragment's child fragment
 * manager; each page is a new DetailPipCategoryFeatureFragment whose arguments carry only its
 * position under extrasTransitionData, not the category itself.
 */
package feature.pip

import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentStatePagerAdapter
import app.collage.data.MaskCategory
import com.allelix.foto.collagemaker.ui.feature.pip.feature.category.detail.DetailPipCategoryFeatureFragment

class CategoryPagerAdapter(
    fragment: Fragment,
    val items: List<MaskCategory>
) : FragmentStatePagerAdapter(fragment.childFragmentManager) {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Fragment {
        val fragment: Fragment = DetailPipCategoryFeatureFragment()
        fragment.arguments = bundleOf("extrasTransitionData" to position)
        return fragment
    }
}

package feature.pip

import androidx.fragment.app.Fragment
import androidx.fragment.app.d0_2
import app.collage.data.MaskCategory
import app.collage.util.CollageUtils
import com.allelix.foto.collagemaker.ui.feature.pip.feature.category.detail.DetailPipCategoryFeatureFragment

class CategoryPagerAdapter(
    fragment: Fragment,
    val items: List<MaskCategory>
) : d0_2(fragment.w()) {

    /**
     * The page count always matches the number of categories.
     */
    override fun c(): Int = items.size

    /**
     * Every page is a new fragment whose only argument is its page index, stored under the key
     * extrasTransitionData.
     */
    override fun l(position: Int): Fragment {
        val fragment: Fragment = DetailPipCategoryFeatureFragment()
        fragment.w0(CollageUtils.bundleOf("extrasTransitionData" to position))
        return fragment
    }
}

/*
 * A no-argument callback that, when invoked, calls observeCategories on the given PIP category
 * fragment.
 */
package feature.pip

import com.allelix.foto.collagemaker.ui.feature.pip.feature.category.PipCategoryFeatureFragment

class CategoryRefreshLambda(
    private val fragment: PipCategoryFeatureFragment
) : () -> Unit {

    override fun invoke() {

        val currentItem = PipCategoryFeatureFragment.DEFAULT_INDEX
        fragment.observeCategories()

    }
}

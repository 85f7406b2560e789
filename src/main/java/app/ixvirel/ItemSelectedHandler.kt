/*
 * Receives an item but ignores it, navigating to image picking with the item captured at
 * construction; PipItemActionListener uses it after a single-item unlock.
 */
package app.ixvirel

import app.adapter.click.DetailPipCategoryItem
import com.allelix.foto.collagemaker.ui.feature.pip.feature.category.detail.DetailPipCategoryFeatureFragment

class ItemSelectedHandler(
    private val fragment: DetailPipCategoryFeatureFragment,
    private val item: DetailPipCategoryItem
) : (DetailPipCategoryItem) -> Unit {
    override fun invoke(it: DetailPipCategoryItem) {
        DetailPipCategoryFeatureFragment.navigateToPickImages(fragment, item)
    }
}

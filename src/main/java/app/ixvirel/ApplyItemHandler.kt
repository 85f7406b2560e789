/*
 * A callback taking a Boolean that ignores its argument and sends the fragment to image picking
 * for the item it was built with.
 */
package app.ixvirel

import app.adapter.click.DetailPipCategoryItem
import com.allelix.foto.collagemaker.ui.feature.pip.feature.category.detail.DetailPipCategoryFeatureFragment

class ApplyItemHandler(
    private val fragment: DetailPipCategoryFeatureFragment,
    private val item: DetailPipCategoryItem
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        DetailPipCategoryFeatureFragment.navigateToPickImages(fragment, item)
    }
}

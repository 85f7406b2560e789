/*
 * An ad-dismiss callback: once the ad is closed, it opens image picking for the stored item, so
 * navigation waits until the ad is gone.
 */
package app.ixvirel

import app.ads2.AdDismissCallback
import app.adapter.click.DetailPipCategoryItem
import com.allelix.foto.collagemaker.ui.feature.pip.feature.category.detail.DetailPipCategoryFeatureFragment

class ItemApplyRunnable(
    private val fragment: DetailPipCategoryFeatureFragment,
    private val item: DetailPipCategoryItem
) : AdDismissCallback {
    override fun onAdClosed() {
        DetailPipCategoryFeatureFragment.navigateToPickImages(fragment, item)
    }
}

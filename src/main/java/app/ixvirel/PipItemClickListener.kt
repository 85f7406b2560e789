/*
 * Handles taps on the PiP category grid. Free items open image picking, after an ad from the
 * parent fragment's topAdManager when that manager exists. Other items show a premium unlock
 * dialog wired to the parent's collapsibleAdManager and to a PipItemActionListener that completes
 * the unlock.
 */
package app.ixvirel

import android.view.View
import app.adapter.click.DetailPipCategoryItem
import app.adapter.flex.ItemAdapter
import app.collage.data.UnlockType
import app.listener2.ItemClickListener
import com.allelix.foto.collagemaker.ui.feature.pip.feature.category.PipCategoryFeatureFragment
import com.allelix.foto.collagemaker.ui.feature.pip.feature.category.detail.DetailPipCategoryFeatureFragment
import premium.PremiumUnlockDialog

class PipItemClickListener(private val fragment: DetailPipCategoryFeatureFragment) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // The work runs inside safeRun; a missing position or a non-PiP item returns from the
        // block with no action.
        fragment.safeRun {
            val item = adapter.getItemOrNull(position)
            val pipItem = item as? DetailPipCategoryItem ?: return@safeRun

            if (pipItem.data.unlockTypes.contains(UnlockType.FREE)) {
                // Free items are acted on only while the fragment is attached and has a view;
                // otherwise the tap is ignored.
                if (!fragment.isDetached && fragment.view != null) {
                    val randomBtnListener = (fragment.parentFragment as? PipCategoryFeatureFragment)?.topAdManager
                    if (randomBtnListener != null) {
                        // With an ad manager but no activity, no ad is shown and no navigation
                        // happens.
                        val activity = fragment.activity ?: return@safeRun
                        randomBtnListener.showAd(activity, true, ItemApplyRunnable(fragment, pipItem))
                        return@safeRun
                    }
                    // This direct navigation is reached only when the parent is not a
                    // PipCategoryFeatureFragment or has no topAdManager.
                    fragment.navigateToPickImages(pipItem)
                }
            } else {
                PremiumUnlockDialog().apply {
                    rewardAdManager = (fragment.parentFragment as? PipCategoryFeatureFragment)?.collapsibleAdManager
                    listener = PipItemActionListener(fragment, position, pipItem)
                }.showIfNotShown(fragment.childFragmentManager)
            }
        }
        // False is returned for every tap, whichever branch ran.
        return false
    }
}

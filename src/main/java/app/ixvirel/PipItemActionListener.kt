/*
 * Reacts to the choices in the premium unlock dialog for one PiP item. A purchase request unlocks
 * just that item through the view model and opens image picking once the observed flow succeeds.
 * Closing the dialog instead shows a premium dialog whose confirm unlocks everything, then opens
 * image picking for the same item. Both paths wrap a continuation with createLoadingStateFlow and
 * hand it to fragment.observeResult with a no-op error callback.
 */
package app.ixvirel

import app.adapter.click.DetailPipCategoryItem
import com.allelix.foto.collagemaker.ui.feature.pip.feature.category.detail.DetailPipCategoryFeatureFragment
import com.allelix.foto.collagemaker.ui.feature.premium.PremiumDialog
import app.dialog2.IgnoreThrowable as NoOpCallback
import data.flow.createLoadingStateFlow
import premium.PremiumUnlockDialog.PremiumUnlockListener

class PipItemActionListener(
    private val fragment: DetailPipCategoryFeatureFragment,
    private val position: Int,
    private val item: DetailPipCategoryItem
) : PremiumUnlockListener {

    override fun onDismissed() {
    }

    /**
     * The item handler runs only on the flow's result, so navigation waits for the single-item
     * unlock.
     */
    override fun onPurchaseRequested() {
        val fragment = fragment
        val item = item
        val viewModel = fragment.detailViewModel
        val resultFlow = createLoadingStateFlow(viewModel, UnlockItemContinuation(viewModel, item))
        val resultHandler = ItemSelectedHandler(fragment, item)
        fragment.observeResult(resultFlow, NoOpCallback, resultHandler)
    }

    /**
     * A new PremiumDialog is built on each close; dismissing it does nothing.
     */
    override fun onClosed() {
        PremiumDialog().apply {
            listener = object : PremiumDialog.Listener {
                override fun onDismiss() {
                }

                // This unlocks all items rather than only this one, then applies the tapped item.
                override fun onConfirm() {
                    val viewModel = fragment.detailViewModel
                    val resultFlow = createLoadingStateFlow(viewModel, UnlockAllContinuation(viewModel))
                    val resultHandler = ApplyItemHandler(fragment, item)
                    fragment.observeResult(resultFlow, NoOpCallback, resultHandler)
                }
            }
        }.showIfNotShown(fragment.childFragmentManager)
    }
}

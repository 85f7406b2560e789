/*
 * Handles the premium unlock dialog's outcome for one layout at a given adapter position. Buying
 * that item runs unlockItemCoroutine in a loading flow, then RefreshItemAction reselects the item.
 * Closing the dialog opens PremiumDialog instead; confirming there makes every layout free and
 * refills the adapter with its current items through OnItemsLoadedAction. Dismissing either dialog
 * does nothing.
 */
package pip.layout.actions

import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.ui.feature.pip.feature.layout.PipLayoutFeatureFragment
import com.allelix.foto.collagemaker.ui.feature.premium.PremiumDialog
import data.flow.createLoadingStateFlow
import app.dialog2.IgnoreThrowable
import app.adapter.click.BaseItem
import app.adapter.click.PipLayoutItem
import premium.PremiumUnlockDialog

class PipItemListener(
    private val fragment: PipLayoutFeatureFragment,
    private val adapter: ItemAdapter<*>,
    private val position: Int,
    private val item: PipLayoutItem
) : PremiumUnlockDialog.PremiumUnlockListener {

    override fun onClosed() {
        PremiumDialog().apply {
            callback = object : PremiumDialog.Listener {
                override fun onConfirm() {
                    @Suppress("UNCHECKED_CAST")
                    val itemAdapter = adapter as? ItemAdapter<BaseItem> ?: return
                    val viewModel = fragment.layoutViewModel
                    val input = itemAdapter.items
                    val operation = createLoadingStateFlow(viewModel) { unlockAllItemsCoroutine(viewModel, input) }
                    with(fragment) { operation.observeResult(IgnoreThrowable.DEFAULT, OnItemsLoadedAction(itemAdapter, fragment, position, item)) }
                }

                override fun onDismiss() {

                }
            }
        }.showIfNotShown(fragment.childFragmentManager)
    }

    override fun onPurchaseRequested() {
        val viewModel = fragment.layoutViewModel
        val operation = createLoadingStateFlow(viewModel) { unlockItemCoroutine(viewModel, item) }
        with(fragment) { operation.observeResult(IgnoreThrowable.DEFAULT, RefreshItemAction(fragment, adapter, position, item)) }
    }

    override fun onDismissed() {

    }
}

/*
 * Handles taps in the font list. A tap on a row that is already selected does nothing. A bundled
 * asset font is applied at once, while a remote font is first prepared through the fragment's view
 * model. For users without premium, a locked remote font opens a PremiumUnlockDialog that shares
 * the fragment's ad loader, and the preparation runs only from that dialog's purchase callback.
 * Every successful path writes the font path into the current text sticker through setSelectedFont
 * and then selects the row in the fragment's adapter.
 */
package com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.fonts

import android.view.View
import android.widget.Toast
import com.allelix.foto.collagemaker.R
import billing.PremiumBilling
import premium.PremiumUnlockDialog
import data.flow.createLoadingStateFlow
import app.adapter.click.CollageFontRemoteItem
import app.adapter.click.FontAssetItem
import app.adapter.flex.ItemAdapter
import app.listener2.ItemClickListener
import freestyle.textfonts.freeStylePrepareFont

/**
 * Keeps the whole fragment because it needs the fragment's adapter, view model, ad loader, child
 * fragment manager and context; the adapter argument of onItemClick is not used.
 */
class FontItemClickListener(val fragment: FreeStyleTextFontsFragment) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // When the fragment's adapter is null, this check passes, but the lookup below then yields
        // null and neither branch runs.
        if (fragment.adapter?.isSelected(position) != true) {
            val itemAtPosition = fragment.adapter?.getItem(position)
            if (itemAtPosition is FontAssetItem) {
                fragment.setSelectedFont(itemAtPosition.assetFontInfo.path)
                fragment.adapter?.selectItem(position)
            } else if (itemAtPosition is CollageFontRemoteItem) {
                // Example: a locked item goes straight to loading once premium is bought, and so
                // does any unlocked item whether or not premium is bought.
                if (!PremiumBilling.isPremiumPurchased() && itemAtPosition.isLocked) {
                    val premiumUnlockDialog = PremiumUnlockDialog()
                    premiumUnlockDialog.rewardAdManager = fragment.adLoader
                    premiumUnlockDialog.callback = object : PremiumUnlockDialog.PremiumUnlockListener {
                      override fun onDismissed() {}
                      override fun onClosed() {}
                      override fun onPurchaseRequested() {
                        val model = fragment.viewModel
                        val data = itemAtPosition.font
                        with(fragment) { createLoadingStateFlow(model) { freeStylePrepareFont(model, data) }.observeResult(
                            { _: Throwable? ->
                                Toast.makeText(
                                    fragment.requireContext(),
                                    R.string.oc_something_wrong,
                                    Toast.LENGTH_SHORT
                                ).show()
                            },
                            { collageFont ->
                                fragment.setSelectedFont(collageFont)
                                fragment.adapter?.apply {
                                    // The row is redrawn with a null payload and then selected,
                                    // but only after preparation succeeds; a failure just shows a
                                    // toast and leaves the previous selection in place.
                                    notifyItemChanged(position, null)
                                    selectItem(position)
                                }
                            }
                        ) }
                      }
                    }
                    premiumUnlockDialog.showIfNotShown(fm = fragment.childFragmentManager)
                } else {
                    val model = fragment.viewModel
                    val data = itemAtPosition.font
                    with(fragment) { createLoadingStateFlow(model) { freeStylePrepareFont(model, data) }.observeResult(
                        { _: Throwable? ->
                            Toast.makeText(
                                fragment.requireContext(),
                                R.string.oc_something_wrong,
                                Toast.LENGTH_SHORT
                            ).show()
                        },
                        { collageFont ->
                            fragment.setSelectedFont(collageFont)
                            fragment.adapter?.apply {
                                notifyItemChanged(position, null)
                                selectItem(position)
                            }
                        }
                    ) }
                }
            }
        }
        // Returns false on every path, whichever branch ran.
        return false
    }
}

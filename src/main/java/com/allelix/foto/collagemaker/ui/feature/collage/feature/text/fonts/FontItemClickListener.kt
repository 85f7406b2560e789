/*
 * Handles taps on rows of the font list and turns each one into a font change on the selected text
 * sticker. Bundled asset fonts are applied and highlighted right away. A remote font opens the
 * premium unlock dialog if it is locked and the user has no premium, and otherwise is first
 * prepared through the view model. The adapter, view model and ad loader are all read from the
 * fragment, so this listener only works after loadFonts has built the adapter.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.text.fonts

import android.view.View
import app.adapter.click.CollageFontRemoteItem
import app.adapter.click.FontAssetItem
import app.adapter.flex.ItemAdapter
import app.fragment.click.FontItemActions
import app.fragment.click.FontSelectedHandler
import app.fragment.click.prepareFont
import app.fragment.click.ShowUnknownErrorToast
import app.listener2.ItemClickListener
import billing.PremiumBilling
import premium.PremiumUnlockDialog

class FontItemClickListener(
    private val fragment: TextFontsFragment
) : ItemClickListener {

    /**
     * Every branch, including the header case, ends by returning false.
     */
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        val fontAdapter = fragment.fontAdapter
        // If the adapter is null, the check is skipped, getItem is never called, and the null item
        // matches no branch.
        if (fontAdapter?.isHeader(position) == true) {
            return false
        }
        when (val item = fragment.fontAdapter?.getItem(position)) {
            is FontAssetItem -> {
                // The row is selected even when selectFont returns early because no text sticker
                // is selected.
                fragment.selectFont(item.assetFontInfo.path)
                fragment.fontAdapter?.select(position)
            }

            is CollageFontRemoteItem -> {
                // Locked fonts need premium or an unlock through the dialog
                if (!PremiumBilling.isPremiumPurchased() && item.isLocked) {
                    val unlockDialog = PremiumUnlockDialog()
                    unlockDialog.rewardAdManager = fragment.adLoader
                    unlockDialog.callback = FontItemActions(
                        fragment,
                        item,
                        position
                    )
                    unlockDialog.showIfNotShown(fragment.childFragmentManager)
                } else {
                    val viewModel = fragment.viewModel
                    // The font is applied only after preparation finishes. A failure shows a
                    // toast, and a success goes to FontSelectedHandler with the tapped position.
                    val collect = prepareFont(viewModel, item.font)
                    fragment.observeResult(
                        collect,
                        ShowUnknownErrorToast(fragment),
                        FontSelectedHandler(fragment, position)
                    )
                }
            }
        }
        return false
    }
}

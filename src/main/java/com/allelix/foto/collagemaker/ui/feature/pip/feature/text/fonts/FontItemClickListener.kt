/*
 * Handles taps in the font list: bundled asset fonts are applied at once, while remote fonts
 * either open an unlock dialog (when locked and premium isn't purchased) or are fetched through
 * the view model's font manager and applied once a file path arrives. Selection moves in the
 * fragment's adapter only after the font is applied to the sticker, and tapping the row that is
 * already selected does nothing.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.text.fonts

import android.view.View
import android.widget.Toast
import app.adapter.flex.ItemAdapter
import billing.PremiumBilling
import data.flow.Result
import data.flow.createLoadingStateFlow
import app.adapter.click.CollageFontRemoteItem
import app.adapter.click.FontAssetItem
import app.listener2.ItemClickListener
import premium.PremiumUnlockDialog

class FontItemClickListener(
    private val fragment: PipTextFontsFragment
) : ItemClickListener {

    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // Tapping the selected row returns early, so the same font is never reapplied or
        // downloaded again.
        if (fragment.fontAdapter?.isSelected(position) == true) {
            return false
        }
        val font = fragment.fontAdapter?.getItem(position)
        if (font is FontAssetItem) {
            fragment.selectFont(font.assetFontInfo.path)
            fragment.fontAdapter?.select(position)
        } else if (font is CollageFontRemoteItem) {
            if (!PremiumBilling.isPremiumPurchased() && font.isLocked) {
                PremiumUnlockDialog().apply {
                    rewardAdManager = fragment.adLoader
                    callback = object : PremiumUnlockDialog.PremiumUnlockListener {
                      override fun onDismissed() {}
                      override fun onClosed() {}
                      // Unlocking only clears the item's lock flag and redraws its row; the user
                      // must tap again to download and apply the font.
                      override fun onPurchaseRequested() {
                        font.isLocked = false
                        fragment.fontAdapter?.notifyItemChanged(position)
                      }
                    }
                }.showIfNotShown(fragment.childFragmentManager)
            } else {
                val data = font.font
                val viewModel = fragment.viewModel
                with(fragment) {
                    // Selection moves only in the success callback, so a failed download keeps the
                    // previous font selected and shows the error message as a toast.
                    viewModel.createLoadingStateFlow {
                        Result.Success(viewModel.fontManager.getOrDownloadFont(data))
                    }.observeResult(
                    // onError
                    { throwable ->
                        Toast.makeText(fragment.requireContext(), throwable?.message, Toast.LENGTH_SHORT).show()
                    },
                    // onSuccess
                    { fontPath: String ->
                        fragment.selectFont(fontPath)
                        fragment.fontAdapter?.select(position)
                    }
                ) }
            }
        }
        // Every branch returns false.
        return false
    }
}

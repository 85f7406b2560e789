/*
 * Handles the outcomes of a premium unlock prompt for one tapped font at a fixed list position.
 * Closing the prompt opens a premium dialog whose confirm unlocks every remote font in the adapter
 * and downloads the tapped one. A purchase request unlocks only the tapped font. Both paths end by
 * selecting the position and applying the font name.
 */
package app.fragment.click

import app.dialog2.IgnoreThrowable
import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.fonts.TextFontsFragment
import com.allelix.foto.collagemaker.ui.feature.premium.PremiumDialog
import app.adapter.click.BaseItem
import app.adapter.click.CollageFontRemoteItem
import premium.PremiumUnlockDialog
import data.flow.Result
import data.flow.createLoadingStateFlow

class FontItemActions(
    private val fragment: TextFontsFragment,
    private val font: BaseItem,
    private val position: Int
) : PremiumUnlockDialog.PremiumUnlockListener {
    override fun onClosed() {
        PremiumDialog().apply {
            callback = object : PremiumDialog.Listener {
                override fun onConfirm() {
                    // The cast throws ClassCastException unless the item is a remote font.
                    val font = font as CollageFontRemoteItem
                    val viewModel = fragment.viewModel
                    // The list is captured before the flow runs; these same objects are unlocked
                    // and then passed back to addItems.
                    val currentItems = fragment.fontAdapter?.items ?: emptyList()
                    fragment.observeResult(viewModel.createLoadingStateFlow {
                        // After a purchase every remote font in the list is unlocked
                        currentItems.filterIsInstance<CollageFontRemoteItem>().run {
                            forEach { item -> item.isLocked = false }
                        }

                        // Pairing the list with the font name lets the observer destructure both.
                        Result.Success(currentItems to viewModel.fontManager.getOrDownloadFont(font.font))
                    }, IgnoreThrowable) { (items, fontName) ->
                        fragment.fontAdapter?.addItems(items)
                        fragment.fontAdapter?.setSelectedPosition(position)
                        fragment.selectFont(fontName)
                    }
                }

                override fun onDismiss() {
                }

            }
        }.showIfNotShown(fragment.childFragmentManager)
    }

    override fun onDismissed() {}

    override fun onPurchaseRequested() {
        val font = font as CollageFontRemoteItem
        val position = position
        val viewModel = fragment.viewModel
        fragment.observeResult(viewModel.createLoadingStateFlow {
            // The flag is cleared before the download, so it stays cleared even if
            // getOrDownloadFont fails.
            font.isLocked = false
            Result.Success(viewModel.fontManager.getOrDownloadFont(font.font))
        }, IgnoreThrowable) { fontName ->
            fragment.fontAdapter?.setSelectedPosition(position)
            fragment.selectFont(fontName)
        }
    }
}

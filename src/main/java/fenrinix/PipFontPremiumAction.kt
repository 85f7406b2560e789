/*
 * Handles the premium unlock dialog for a remote font tapped at a known adapter position. Closing
 * that dialog opens a second PremiumDialog. Confirming the second dialog runs
 * unlockAllFontsSuspend, swaps in the returned list and selects the tapped font. A purchase
 * request instead unlocks only that font through unlockFontSuspend. Both paths run as
 * loading-state flows that the fragment observes, with IgnoreThrowable given as the error
 * argument, and each redraws the tapped row before selecting the returned path.
 */
package fenrinix

import app.dialog2.IgnoreThrowable
import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.fonts.PipTextFontsFragment
import com.allelix.foto.collagemaker.ui.feature.premium.PremiumDialog
import app.adapter.click.BaseItem
import app.adapter.click.CollageFontRemoteItem
import premium.PremiumUnlockDialog
import data.flow.createLoadingStateFlow

class PipFontPremiumAction(
    val fragment: PipTextFontsFragment,
    val item: BaseItem,
    val position: Int
) : PremiumUnlockDialog.PremiumUnlockListener {

    override fun onDismissed() {
        // No action required
    }

    override fun onClosed() {
        PremiumDialog().apply {
            listener = object : PremiumDialog.Listener {
                override fun onConfirm() {
                    // The item must be a CollageFontRemoteItem, or this cast throws
                    // ClassCastException.
                    val font = item as CollageFontRemoteItem
                    val vm = fragment.viewModel
                    // If there is no adapter, the list falls back to empty instead of stopping the
                    // unlock.
                    val allFonts = fragment.fontAdapter?.items ?: emptyList()
                    fragment.observeResult(
                        createLoadingStateFlow(vm) {
                            unlockAllFontsSuspend(allFonts, vm, font)
                        },
                        IgnoreThrowable
                    ) { (updatedFonts, path) ->
                        fragment.fontAdapter?.replaceItems(updatedFonts)
                        fragment.fontAdapter?.notifyItemChanged(position)
                        fragment.selectFont(path)
                    }
                }

                override fun onDismiss() {}
            }
        }.showIfNotShown(fragment.childFragmentManager)
    }

    /**
     * On purchase, the adapter list is not replaced, so only the tapped row is redrawn.
     */
    override fun onPurchaseRequested() {
        val font = item as CollageFontRemoteItem
        val vm = fragment.viewModel
        fragment.observeResult(
            createLoadingStateFlow(vm) {
                unlockFontSuspend(font, vm)
            },
            IgnoreThrowable
        ) { path ->
            fragment.fontAdapter?.notifyItemChanged(position)
            fragment.selectFont(path)
        }
    }
}

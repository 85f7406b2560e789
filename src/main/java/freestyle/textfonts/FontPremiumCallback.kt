/*
 * Handles the premium prompt for one locked font at a fixed adapter position. Closing the prompt
 * opens a PremiumDialog, and confirming it unlocks all fonts. A purchase request unlocks only the
 * tapped font. Both paths then select the position and apply the returned font.
 */
package freestyle.textfonts

import app.adapter.click.BaseItem
import app.adapter.click.CollageFontRemoteItem
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.fonts.FreeStyleTextFontsFragment
import com.allelix.foto.collagemaker.ui.feature.premium.PremiumDialog
import data.flow.createLoadingStateFlow
import premium.PremiumUnlockDialog.PremiumUnlockListener
import app.dialog2.IgnoreThrowable

internal class FontPremiumCallback(
  private val fragment: FreeStyleTextFontsFragment,
  private val item: BaseItem,
  private val position: Int
) : PremiumUnlockListener {

  override fun onClosed() {
    val premiumDialog = PremiumDialog()
    premiumDialog.callback = object : PremiumDialog.Listener {
      override fun onConfirm() {
        val viewModel = fragment.viewModel
        val fontList = fragment.adapter?.items ?: emptyList()
        // The item must be a CollageFontRemoteItem, or this cast throws ClassCastException. With
        // no adapter, an empty list is passed.
        val fontItem = item as CollageFontRemoteItem
        with(fragment) {
          viewModel.createLoadingStateFlow {
            freeStyleUnlockAll(fontList, viewModel, fontItem)
          }.observeResult(
          IgnoreThrowable
        ) { (toDownloadList, toUnlockItem) ->
          fragment.adapter?.updateItems(toDownloadList)
          // The items are replaced first, so this selection and the chosen font apply to the
          // refreshed list.
          fragment.adapter?.select(position)
          fragment.setSelectedFont(toUnlockItem)
        } }
      }

      override fun onDismiss() {
      }
    }
    // The child fragment manager ties the dialog to this fragment.
    premiumDialog.showIfNotShown(fragment.childFragmentManager)
  }

  override fun onDismissed() {
  }

  override fun onPurchaseRequested() {
    val viewModel = fragment.viewModel
    // This needs the same CollageFontRemoteItem cast as the confirm path.
    val fontItem = item as CollageFontRemoteItem
    with(fragment) {
      viewModel.createLoadingStateFlow {
        freeStyleUnlock(fontItem, viewModel)
      }.observeResult(
      IgnoreThrowable
    ) { font ->
      fragment.adapter?.select(position)
      fragment.setSelectedFont(font)
    } }
  }
}

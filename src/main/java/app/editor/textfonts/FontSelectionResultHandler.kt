/*
 * Applies a font chosen in an ExpandItemsDialog. File and asset choices look up the matching row
 * in the fragment's adapter, then apply the path and scroll to that row. Remote fonts are passed
 * to handleFontSelection with a single tier and true. Any other item type is ignored.
 */
package app.editor.textfonts

import billing.PremiumBilling
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor
import app.collage.item.FontAssetItem
import app.collage.item.LocalFontItem
import app.model.AssetFontInfo
import app.model.FileItem
import app.model.FontResponse
import app.collage.sizepicker.ExpandItemsDialog
import app.model2.Tier

class FontSelectionResultHandler(
    val fragment: TextFontsFragmentEditor
) : ExpandItemsDialog.ItemSelectedCallback<Any> {
    override fun onItemSelected(item: Any) {
        val (fontPath, index) = when (item) {
            is FileItem -> item.filePath to fragment.adapter.data.indexOfFirst {
                it is LocalFontItem && it.font.filePath == item.filePath
            }

            is AssetFontInfo -> item.assetUrl to fragment.adapter.data.indexOfFirst {
                it is FontAssetItem && it.font.assetUrl == item.assetUrl
            }

            is FontResponse.FontItem -> {
                // For example, a premium font for a user without a purchase gets PREMIUM, and
                // every other case gets FREE.
                val tiers = listOf(
                    if (!PremiumBilling.isPurchased() && item.isPremium) Tier.PREMIUM else Tier.FREE
                )
                fragment.handleFontSelection(item, tiers, true)
                return
            }

            else -> return
        }
        fragment.applyFontPath(fontPath)
        // The index is -1 when no row matches, and it is passed on unchanged.
        fragment.scrollToPosition(index)
    }

}

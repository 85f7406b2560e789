package app.textcolor

import android.view.View
import app.adapter.flex.ItemAdapter
import app.collage.item.ColorPaletteCreateItem
import app.collage.item.ColorPaletteItem
import app.editor.callbacks.LockData
import app.listener2.ItemClickListener
import app.model2.Tier
import billing.PremiumBilling
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.TextColorPaletteFragmentEditor

/**
 * Taps on the user's palette list. The create entry opens the palette creator for premium users;
 * others get the premium lock (the creator opens once the purchase is reported, see
 * onLiveDataChanged). A saved palette colours the edited text. Returns false.
 */
class PaletteItemPremiumClickListener(
    private val fragment: TextColorPaletteFragmentEditor
) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        when (val item = fragment.otherAdapter.getItem(position)) {
            is ColorPaletteCreateItem -> {
                if (PremiumBilling.isPremiumPurchased()) {
                    fragment.openCreatePalette()
                } else {
                    fragment.editorViewModel.setLockData(LockData("text.color.palette.create", listOf(Tier.PREMIUM)))
                }
            }
            is ColorPaletteItem -> {
                fragment.otherAdapter.select(position)
                fragment.adapter.clearSelection()
                TextColorPaletteFragmentEditor.applyColor(fragment, item.palette)
            }
        }
        return false
    }
}

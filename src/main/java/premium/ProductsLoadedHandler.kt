package premium

import app.adapter.click.BaseItem
import com.allelix.foto.collagemaker.ui.feature.premium.PremiumDialog

/**
 * Lambda for handling loaded product items.
 * This class puts the products into the dialog's adapter.
 */
class ProductsLoadedHandler(private val dialog: PremiumDialog) : (List<Any>) -> Unit {
    override fun invoke(products: List<Any>) {
        // The mode is set before the data, so the new products are applied under mode 0.
        dialog.adapter.mode = 0
        @Suppress("UNCHECKED_CAST")
        dialog.adapter.updateDataSet(products as List<BaseItem>)
    }
}

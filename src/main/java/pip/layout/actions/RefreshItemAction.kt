/*
 * Ignores the Boolean from a single-item unlock and has the fragment select the stored item at its
 * position, passing false, without replacing the adapter's items.
 */
package pip.layout.actions

import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.ui.feature.pip.feature.layout.PipLayoutFeatureFragment
import app.adapter.click.PipLayoutItem

class RefreshItemAction(
    private val fragment: PipLayoutFeatureFragment,
    private val adapter: ItemAdapter<*>,
    private val position: Int,
    private val item: PipLayoutItem
) : Function1<Boolean, Unit> {

    override fun invoke(ignored: Boolean) {
        fragment.selectPipItem(adapter, position, item, false)
    }
}

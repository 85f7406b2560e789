/*
 * Runs after all layouts are unlocked. It replaces the adapter's list with the returned items,
 * then has the fragment select the clicked item at the stored position, passing true.
 */
package pip.layout.actions

import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.ui.feature.pip.feature.layout.PipLayoutFeatureFragment
import app.adapter.click.BaseItem
import app.adapter.click.PipLayoutItem

class OnItemsLoadedAction(
    private val adapter: ItemAdapter<BaseItem>,
    private val fragment: PipLayoutFeatureFragment,
    private val position: Int,
    private val item: PipLayoutItem
) : Function1<List<BaseItem>, Unit> {

    override operator fun invoke(items: List<BaseItem>) {
        adapter.setNewItems(items)
        fragment.selectPipItem(adapter, position, item, true)
    }
}

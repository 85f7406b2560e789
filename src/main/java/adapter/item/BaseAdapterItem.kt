/*
 * Base FlexItem whose adapter hooks are mostly empty; subclasses supply binding through the open
 * bindViewHolder and unbindViewHolder. Three private flags back the queries: setSelected2 writes
 * selected, which isSelectable reads; animating feeds isExpandable and is cleared by reset;
 * needsRefresh feeds isHidden and is cleared by release.
 */
package adapter.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.adapter.item.FlexItem

abstract class BaseAdapterItem<VH : RecyclerView.ViewHolder> : FlexItem<VH> {

    final override val isSelectable: Boolean
        get() = selected

    final override val label: String
        get() = hashCode().toString()

    /**
     * Hash of the runtime class name, so every instance of one subclass shares a view type and the
     * RecyclerView can reuse its holders among them.
     */
    final override val viewType: Int
        get() = javaClass.name.hashCode()

    override fun isExpandable(): Boolean = animating

    override fun isHidden(): Boolean = needsRefresh

    final override fun isEnabled() {}

    final override fun addChild(newItem: FlexItem<*>) {}

    override fun bindViewHolder(adapter: ItemAdapter<*>, holder: RecyclerView.ViewHolder, position: Int) {

    }

    open val viewType2: Int
        get() = 1

    final override fun onViewRecycled(adapter: ItemAdapter<*>, holder: RecyclerView.ViewHolder) {}

    final override fun reset() { animating = false }

    private var selected: Boolean = false

    final override fun setSelected2(value: Boolean) { selected = value }

    private var needsRefresh: Boolean = false

    final override fun release() { needsRefresh = false }

    override fun unbindViewHolder(adapter: ItemAdapter<*>, holder: RecyclerView.ViewHolder, position: Int) {

    }

    final override fun onInit() {
    }

    /**
     * Initially `false`; set back to `false` by [reset].
     */
    var animating = false
}

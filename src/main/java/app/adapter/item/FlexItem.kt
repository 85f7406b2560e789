/*
 * Contract for adapter items: each one names its view type and selectability, creates its view
 * holder, binds, unbinds and recycles it through the adapter, and has init, release and reset
 * hooks.
 */
package app.adapter.item

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter

interface FlexItem<VH : RecyclerView.ViewHolder> : ItemBinder {

    val viewType : Int

    val isSelectable : Boolean

    val label : String

    fun createViewHolder(parent: ViewGroup, adapter: ItemAdapter<*>): VH

    fun isEnabled()

    fun onInit()

    fun release()

    fun reset()

    fun addChild(child : FlexItem<*>)

    /**
     * Takes the base holder type rather than VH, so implementations cast it themselves.
     */
    fun bindViewHolder(
        adapter: ItemAdapter<*>, holder: RecyclerView.ViewHolder, position: Int)

    fun unbindViewHolder(adapter: ItemAdapter<*>, holder: RecyclerView.ViewHolder, position: Int)

    fun onViewRecycled(adapter: ItemAdapter<*>, holder: RecyclerView.ViewHolder)

    fun setSelected2(selected: Boolean)

}

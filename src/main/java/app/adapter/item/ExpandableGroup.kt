/*
 * Contract for a list item that owns typed children, with an expanded flag, item count and
 * collapse.
 */
package app.adapter.item

import androidx.recyclerview.widget.RecyclerView

interface ExpandableGroup<VH: RecyclerView.ViewHolder, S : FlexItem<*>> : FlexItem<VH> {

    val itemCount : Int

    val isExpanded: Boolean

    val children : List<S>

    fun collapse()
}

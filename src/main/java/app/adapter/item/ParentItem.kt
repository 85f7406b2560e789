/*
 * Item linked to a header item, which it can expand.
 */
package app.adapter.item

import androidx.recyclerview.widget.RecyclerView

interface ParentItem<VH : RecyclerView.ViewHolder, H : HeaderItem<*>> : FlexItem<VH> {

    val parent: H
    fun expand()

}

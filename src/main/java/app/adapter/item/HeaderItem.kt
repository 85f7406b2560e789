/*
 * Marker contract for header items; adds nothing to FlexItem.
 */
package app.adapter.item

import androidx.recyclerview.widget.RecyclerView

interface HeaderItem<VH : RecyclerView.ViewHolder> : FlexItem<VH> {
}

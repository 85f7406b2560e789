/*
 * The holder that BaseItem creates: a BaseViewHolder with its third argument fixed to false.
 */
package app.adapter.click

import android.view.View
import app.adapter.flex.ItemAdapter
import adapter.holder.BaseViewHolder

class ItemViewHolder(view: View, adapter: ItemAdapter<*>) : BaseViewHolder(view, adapter, false)

/*
 * Tells DiffUtil how two FlexItem lists differ: items match by equality, and matched items count
 * as unchanged while their labels agree.
 */
package app.touch

import androidx.recyclerview.widget.DiffUtil

import app.adapter.item.FlexItem

class DiffCallback<T : FlexItem<*>>(
	var oldItems: List<T>, var newItems: List<T>
) : DiffUtil.Callback() {
	/**
	 * Out-of-range positions give null, so two missing items count as the same.
	 */
	override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean = oldItems.getOrNull(oldPosition) == newItems.getOrNull(newPosition)
	
	override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
		val oldItem = oldItems.getOrNull(oldPosition)
		val newItem = newItems.getOrNull(newPosition)
		
		return oldItem?.label == newItem?.label
	}
	
	override fun getNewListSize(): Int = newItems.size
	override fun getOldListSize(): Int = oldItems.size
}

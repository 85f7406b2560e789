/*
 * Drives drag and swipe gestures on RecyclerView rows through ItemTouchHelper and forwards moves,
 * swipes and state changes to an AdapterCallback. Grids get four-way drag and no swipe, while
 * linear lists drag along their axis and swipe across it. Rows implementing ViewHolderCallback can
 * refuse either gesture. During a swipe this class moves the row itself and lifts it above its
 * neighbours, saving the old elevation in a view tag that clearView later restores.
 */
package app.touch

import android.graphics.Canvas
import android.view.View

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchHelper.Callback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.allelix.foto.collagemaker.R

class ItemTouchCallback(val adapterCallback: AdapterCallback) : Callback() {
	/**
	 * While false, a long press starts no drag, so drags begin only through
	 * ItemTouchHelper.startDrag.
	 */
	var dragEnabled = false
	val dragAlpha = 1f
	var defaultDuration = 300L
	var dragDuration = 400L
	/**
	 * Only a positive value replaces the default swipe directions, and only for linear lists. For
	 * example, ItemTouchHelper.LEFT on a vertical list allows only left swipes.
	 */
	var fixedFlags = -1
	
	override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
		viewHolder.itemView.alpha = dragAlpha
		
		if (viewHolder is ViewHolderCallback) {
			val swipeInto = viewHolder.getItemView()
			
			// onChildDraw sets this tag when a swipe lifts the row. When the tag is absent, the
			// elevation is left as it is.
			val tag = swipeInto.getTag(R.id.item_touch_helper_previous_elevation)
			
			if (tag is Float) ViewCompat.setElevation(swipeInto, (tag))
			
			swipeInto.setTag(R.id.item_touch_helper_previous_elevation, null)
			// onChildDraw sets these offsets directly for swipes, so they must be zeroed here.
			swipeInto.translationX = 0f
			swipeInto.translationY = 0f
			
			setItemState(viewHolder, ItemTouchHelper.ACTION_STATE_IDLE)
			
			viewHolder.onItemCleared(viewHolder.adapterPosition)
		}
	}
	
	override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
		val dragFlags: Int
		val swipeFlags: Int
		
		val manager = recyclerView.layoutManager
		
		// Grids can move in all four directions but never swipe.
		if (manager is GridLayoutManager || manager is StaggeredGridLayoutManager) {
			dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
			swipeFlags = 0
		} else {
			// Throws if no layout manager is attached. Any manager that is not linear is treated
			// as a vertical list.
			val orientation = when (val l = recyclerView.layoutManager!!) {
				is LinearLayoutManager -> l.orientation
				is StaggeredGridLayoutManager -> l.orientation
				else -> 1/* Default to list layout */
			}
			
			if (orientation == RecyclerView.HORIZONTAL) {
				// horizontal list
				dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
				
				swipeFlags = if (fixedFlags > 0) fixedFlags else ItemTouchHelper.UP or ItemTouchHelper.DOWN
			} else {
				// vertical list
				swipeFlags = if (fixedFlags > 0) fixedFlags else ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
				
				dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
			}
		}
		
		val dragAllowed = if (viewHolder is ViewHolderCallback) viewHolder.canDrag() else true
		val swipeAllowed = if (viewHolder is ViewHolderCallback) viewHolder.canSwipe() else true
		
		return makeMovementFlags(if (dragAllowed) dragFlags else 0, if (swipeAllowed) swipeFlags else 0)
	}
	
	override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
		if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && viewHolder is ViewHolderCallback) {
			val swipeInto = viewHolder.getItemView()
			
			// The vertical offset decides when it is nonzero, else the horizontal one. For
			// example, dX -40 with dY 0 gives LEFT, and dY 12 gives RIGHT whatever dX is.
			setItemState(
				viewHolder, when {
					(if (dY == 0F) dX else dY) > 0F -> ItemTouchHelper.RIGHT
					(if (dY == 0F) dX else dY) < 0F -> ItemTouchHelper.LEFT
					else -> 0
				}
			)
			
			// The null tag check saves the original elevation once per gesture, before it is
			// raised.
			if (isCurrentlyActive && swipeInto.getTag(R.id.item_touch_helper_previous_elevation) == null) {
				val originalElevation = ViewCompat.getElevation(swipeInto)
				var maxElevation = 0F
				
				val counter = recyclerView.childCount
				
				for (i in 0 until counter) {
					val child: View? = recyclerView.getChildAt(i)
					
					if (child !== swipeInto) {
						val elevation: Float = ViewCompat.getElevation(child!!)
						
						if (elevation > maxElevation) maxElevation = elevation
					}
				}
				
				// Lifts the row one above the highest other child so it draws over them:
				// neighbours at 0 and 4 put it at 5.
				ViewCompat.setElevation(swipeInto, maxElevation + 1f)
				
				swipeInto.setTag(R.id.item_touch_helper_previous_elevation, originalElevation)
			}
			
			swipeInto.translationX = dX
			swipeInto.translationY = dY
			
			// Skips the default drawing, which also sets translation. Drags and rows that are not
			// ViewHolderCallback take that default path.
			return
		}
		
		super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
	}
	
	override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean {
		// Positions are read before moving. Returning false tells ItemTouchHelper that the move
		// did not happen.
		if (!adapterCallback.canMoveItem(viewHolder.adapterPosition, target.adapterPosition)) return false
		
		adapterCallback.moveItem(viewHolder.adapterPosition, target.adapterPosition)
		
		return true
	}
	
	override fun canDropOver(recyclerView: RecyclerView, current: ViewHolder, target: ViewHolder): Boolean = true
	
	override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
		// The adapter hears every change, including idle with a null holder, while the row only
		// hears non-idle states.
		adapterCallback.onActionStateChanged(viewHolder, actionState)
		
		if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
			if (viewHolder is ViewHolderCallback) {
				viewHolder.onStateChanged(viewHolder.adapterPosition, actionState)
				
				if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) viewHolder.getItemView()
			}
		}
	}
	
	override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
		// A swipe is forwarded only when the row has a horizontal or vertical offset.
		if (viewHolder is ViewHolderCallback && (viewHolder.getItemView().translationX != 0f || viewHolder.getItemView().translationY != 0f)) adapterCallback.onItemSwiped(viewHolder.adapterPosition, direction)
	}
	
	override fun getAnimationDuration(recyclerView: RecyclerView, animationType: Int, animateDx: Float, animateDy: Float): Long = if (animationType == ItemTouchHelper.ANIMATION_TYPE_DRAG) dragDuration else defaultDuration
	
	override fun isLongPressDragEnabled(): Boolean {return dragEnabled
	}
	
	/**
	 * Calls resetState and then endDrag on the holder. It runs on every swipe frame and again when
	 * the row is cleared.
	 */
	fun setItemState(viewHolderCallback: ViewHolderCallback, state: Int) {
		viewHolderCallback.resetState()
		viewHolderCallback.endDrag()
	}
	
	interface AdapterCallback {
		fun onItemSwiped(position: Int, direction: Int)
		
		fun onActionStateChanged(viewHolder: ViewHolder?, actionState: Int)
		
		fun canMoveItem(fromPosition: Int, toPosition: Int): Boolean
		
		fun moveItem(fromPosition: Int, toPosition: Int)
	}
	
	/**
	 * Rows implement this to expose the view that gets moved and to allow or refuse each gesture.
	 */
	interface ViewHolderCallback {
		fun getItemView(): View
		
		fun onStateChanged(position: Int, actionState: Int)
		
		fun canDrag(): Boolean
		
		fun canSwipe(): Boolean
		
		fun onItemCleared(adapterPosition: Int)
		
		fun endDrag()
		
		fun resetState()
	}
}

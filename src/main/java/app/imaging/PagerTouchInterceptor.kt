/*
 * Lets a horizontal list inside a ViewPager2 page decide when the pager may respond to swipes. On
 * each move it compares the finger position with the one recorded at touch-down. It enables the
 * pager only when the list already shows its last item for a leftward drag, or its first item for
 * a rightward one. Lifting the finger re-enables it.
 */
package app.imaging

import android.view.MotionEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2

class PagerTouchInterceptor(
  private val recyclerView: RecyclerView,
  private val viewPager: ViewPager2
) : RecyclerView.OnItemTouchListener {

  private var lastX = 0

  override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
    when (e.action) {
      MotionEvent.ACTION_DOWN -> {
        lastX = e.x.toInt()
      }
      MotionEvent.ACTION_MOVE -> {
        val movingLeft = e.x < lastX
        // The pager may take the swipe only once the list has reached its end in that direction
        viewPager.setUserInputEnabled(
          when {
            // With an empty adapter the target is -1, which equals the no-position result, so the
            // pager stays enabled.
            movingLeft &&
            when (val layoutManager = recyclerView.layoutManager) {
              is GridLayoutManager -> layoutManager.findLastCompletelyVisibleItemPosition()
              is StaggeredGridLayoutManager -> layoutManager.findLastCompletelyVisibleItemPositions(null).first()
              is LinearLayoutManager -> layoutManager.findLastCompletelyVisibleItemPosition()
              else -> -1
            } == (recyclerView.adapter?.itemCount ?: 0) - 1 -> true
            // GridLayoutManager is handled by the LinearLayoutManager branch as its subclass.
            !movingLeft &&
            recyclerView.layoutManager
              .let {
                when (it) {
                  is StaggeredGridLayoutManager -> it.findFirstCompletelyVisibleItemPositions(null).last()
                  is LinearLayoutManager -> it.findFirstCompletelyVisibleItemPosition()
                  else -> -1
                }
              } == 0 -> true
            else -> false
          }
        )
      }
      MotionEvent.ACTION_UP -> {
        lastX = 0
        viewPager.setUserInputEnabled(true)
      }
    }
    // Returning false leaves every event with the list, and the interceptor only toggles the
    // pager.
    return false
  }

  override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

  override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
}

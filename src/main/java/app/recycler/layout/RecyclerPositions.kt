/*
 * Answers PositionProvider queries from a RecyclerView's layout manager, which is read once at
 * construction. A staggered grid reports positions per span, so the first and last queries reduce
 * those arrays to a minimum and a maximum. Every other layout manager is cast to
 * LinearLayoutManager, so a GridLayoutManager, which extends it, takes that path too.
 */
package app.recycler.layout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

internal class RecyclerPositions(recyclerView: RecyclerView) : PositionProvider {

    /**
     * The RecyclerView must already have a layout manager, or the !! throws here.
     */
    private val layoutManager: RecyclerView.LayoutManager = recyclerView.layoutManager!!

    override fun firstVisiblePosition() = when (layoutManager) {
        is StaggeredGridLayoutManager -> {
            // smallest first visible position over all spans
            var minPosition = layoutManager.findFirstVisibleItemPositions(null)[0]
            // Each pass asks for the array again and reads one span, for example spans [4, 2, 3]
            // yield 2.
            for (span in 1 until spanCount()) {
                val position = layoutManager.findFirstVisibleItemPositions(null)[span]
                if (position < minPosition) {
                    minPosition = position
                }
            }
            minPosition
        }
        else ->
            (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    }

    override fun lastVisiblePosition() = when (layoutManager) {
        is StaggeredGridLayoutManager -> {
            // largest last visible position over all spans
            var maxPosition = layoutManager.findLastVisibleItemPositions(null)[0]
            // The same scan for the maximum, for example spans [9, 11, 10] yield 11.
            for (span in 1 until spanCount()) {
                val position = layoutManager.findLastVisibleItemPositions(null)[span]
                if (position > maxPosition) {
                    maxPosition = position
                }
            }
            maxPosition
        }
        else ->
            (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
    }

    /**
     * Layout managers that are not grids count as one span.
     */
    override fun spanCount() = when (layoutManager) {
        is StaggeredGridLayoutManager -> layoutManager.spanCount
        is GridLayoutManager -> layoutManager.spanCount
        else -> 1
    }

    /**
     * A GridLayoutManager matches the LinearLayoutManager branch; any other manager defaults to
     * vertical.
     */
    override fun orientation() = when(layoutManager) {
        is LinearLayoutManager -> layoutManager.orientation
        is StaggeredGridLayoutManager -> layoutManager.orientation
        else -> RecyclerView.VERTICAL
    }
}

/*
 * Receives each loaded color list and rebuilds the pencil fragment's color picker from it. It
 * installs a new adapter with the click listener and swaps in a touch interceptor tied to the
 * parent's ViewPager2. It then brings the UI in line with the current draw state: the matching
 * color is selected or the selection is cleared, the seekbar shows the brush size, and the list is
 * dimmed and disabled in erase mode. The interceptor field is kept so that a later call can remove
 * the previous interceptor before adding the next.
 */
package pencil

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.click.BaseItem
import app.adapter.click.ColorRectItem
import app.adapter.flex.ItemAdapter
import app.collage.data.DrawMode
import app.imaging.PagerTouchInterceptor
import com.allelix.foto.collagemaker.R
import util.MathUtil

class ColorListObserver(private val fragment: PencilFragment) :
    (List<BaseItem>) -> Unit {
    private var pagerTouchInterceptor: PagerTouchInterceptor? = null

    override fun invoke(data: List<BaseItem>) {
        fragment.colorAdapter = ItemAdapter(data, 2).also {
            it.mode = 1
            it.setClickListener(ColorItemClickListener(fragment))
        }

        val colorList = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerColors)
        colorList.adapter = fragment.colorAdapter
        val recyclerColors: RecyclerView = fragment.requireView().findViewById(R.id.recyclerColors)
        val viewPager: ViewPager2? = fragment
            .parentFragment
            ?.view
            ?.findViewById(R.id.viewPager)
        viewPager?.let {
            val onItemTouchListener = PagerTouchInterceptor(
                recyclerView = recyclerColors,
                viewPager = it
            )
            // Without this removal, each reload would stack one more interceptor on the same
            // RecyclerView.
            pagerTouchInterceptor?.let { old -> colorList.removeOnItemTouchListener(old) }
            colorList.addOnItemTouchListener(onItemTouchListener)
            pagerTouchInterceptor = onItemTouchListener
        }
        val drawState = fragment.getCurrentPaint()

        // indexOfFirst gives -1 when no color matches, which equals NO_POSITION. So a missing
        // adapter and an unmatched color both lead to a cleared selection.
        val index = fragment.colorAdapter
            ?.run {
                items.indexOfFirst { item ->
                    item is ColorRectItem && item.data.value == drawState.color
                }
            }
            ?: RecyclerView.NO_POSITION

        if (index != RecyclerView.NO_POSITION) {
            fragment.colorAdapter?.run {
                if (!isItemSelected(index)) {
                    selectItem(index)
                }
            }
        } else {
            fragment.colorAdapter?.clearSelection()
        }
        fragment.seekbar?.setProgress(MathUtil.toProgress(drawState.brushSize, 1f, 40f))
        val enable = fragment.pipViewModel.drawModeState.currentMode != DrawMode.ERASE
        val recyclerView = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerColors)
        recyclerView.isEnabled = enable
        recyclerView.animate().alpha(if (enable) 1f else 0.4f).start()

    }
}

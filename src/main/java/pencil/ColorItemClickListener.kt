/*
 * Handles color taps only while the color list is enabled. A color item sets the neon draw state's
 * color and pushes it to the view model, and any tapped position is selected.
 */
package pencil

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.ColorRectItem
import app.adapter.flex.ItemAdapter
import app.collage.data.DrawMode
import app.listener2.ItemClickListener
import com.allelix.foto.collagemaker.R

class ColorItemClickListener(private val fragment: PencilFragment) : ItemClickListener {
    override fun onItemClick(
        adapter: ItemAdapter<*>,
        view: View,
        position: Int
    ): Boolean {
        if (fragment.requireView().findViewById<RecyclerView>(R.id.recyclerColors).isEnabled) {
            val item = fragment.colorAdapter?.getItem(position)
            if (item is ColorRectItem) {
                val colorData = item.data
                // getCurrentPaint reads drawModeState.currentMode, so the order of these two calls
                // decides which mode's style gets the color.
                fragment.pipViewModel.changeDrawMode(DrawMode.NEON)
                val drawState = fragment.getCurrentPaint()
                drawState.color = colorData.value
                fragment.pipViewModel.updateDrawState(drawState)
            }
            adapter.selectItem(position)
        }
        return false
    }
}

/*
 * Handles taps on DrawPencilFragment's magic-draw color list. A tap that ClickGuard lets through,
 * while the list is enabled, loads the chosen item's bitmaps through the fragment's magic view
 * model, then switches the pip view model to MAGIC mode and pushes the updated brush state.
 */
package ui.drawpencil

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.MagicDrawItem
import app.adapter.flex.ItemAdapter
import app.collage.data.DrawMode
import app.collage.data.MagicDrawData
import app.dialog2.IgnoreThrowable
import app.listener2.ItemClickListener
import com.allelix.foto.collagemaker.R
import data.flow.Result
import data.flow.createLoadingStateFlow
import util.ClickGuard

class ColorItemClickListener(private val fragment: DrawPencilFragment) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // A tap skipped by ClickGuard changes nothing.
        if (ClickGuard.shouldSkip(adapter, "adapter", view, "view", position)) {
            return false
        }
        // DrawPencilFragment disables this list in erase mode, so taps then change neither the
        // selection nor the brush.
        if (fragment.view!!.findViewById<RecyclerView>(R.id.recyclerColors).isEnabled) {
            // The item is read from the fragment's colorAdapter, not from the adapter argument. If
            // colorAdapter is null, nothing loads, but the position is still selected.
            fragment.colorAdapter
                ?.getItem(position)
                ?.let(::setAnimateMagicDraw)

            adapter.select(position)
        }
        return false
    }

    private fun setAnimateMagicDraw(model: MagicDrawItem) {
        val magicDrawData: MagicDrawData = model.magicDrawData
        val magicViewModel = fragment.drawMagicViewModel
        with(fragment) {
          createLoadingStateFlow(magicViewModel) {
                Result.Success(magicViewModel.repository.loadBitmaps(magicDrawData))
            }.observeResult(
            IgnoreThrowable
        ) {
            // The mode is set before getBrushConfig is called, so the returned state is the MAGIC
            // mode's state, created on first use.
            fragment.pipViewModel.setDrawMode(DrawMode.MAGIC)
            fragment.getBrushConfig().apply {
                this.magicDrawData = magicDrawData
                bitmaps = it
                fragment.pipViewModel.updateDrawState(this)
            }
        }
        }
    }
}

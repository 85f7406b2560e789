/*
 * Controls the draw-pencil panel inside a pip screen. On view creation it connects the parent's
 * draw seekbar to the current mode's brush size and loads the magic-draw items asynchronously.
 * When they arrive, it builds the color list, restores the selection and seekbar position from the
 * stored brush state, and dims the list in erase mode. A brush state for each DrawMode is kept in
 * pipViewModel.drawSettings and reached through getBrushConfig, which ColorItemClickListener also
 * uses. The view references are cleared in onDestroyView.
 */
package ui.drawpencil

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.flex.ItemAdapter
import app.collage.data.DrawMode
import app.collage.data.DrawState
import app.dialog2.IgnoreThrowableAlt
import app.velvetec.FeatureStyleFactory
import app.imaging.PagerTouchInterceptor
import app.pip.callbacks.PipBaseFragment
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.feature.draw.magic.DrawMagicViewModel
import com.allelix.foto.collagemaker.ui.widget.SeekbarView
import data.flow.Result
import data.flow.createLoadingStateFlow
import util.MathUtil
import app.adapter.click.MagicDrawItem

class DrawPencilFragment : PipBaseFragment(R.layout.fragment_draw_pencil) {
    /**
     * Taken from the sub-feature view, so it stays null when that view or its seekbar is absent.
     */
    private var seekBar: SeekbarView? = null

    val drawMagicViewModel: DrawMagicViewModel by viewModels()
    /**
     * Set only once the magic draws have loaded. ColorItemClickListener reads items from it.
     */
    var colorAdapter: ItemAdapter<MagicDrawItem>? = null

    // Returns the stored state for the current draw mode, creating it on first use.
    fun getBrushConfig(): DrawState {
        val drawMode = pipViewModel.drawSettings.getMode()
        // This size is used only when a new state is created. It is 20 when the seekbar is at 0.
        // Otherwise it is the progress mapped onto 1..40 by MathUtil.fromProgress.
        // Without a seekbar it is progress 0 passed through the same call.
        val brushSize: Float =
            seekBar?.run { if (progress == 0) 20f else MathUtil.fromProgress(progress, 1f, 40f) }
                ?: MathUtil.fromProgress(0f, 1f, 40f)

        // The object returned is the one held in the map. Callers such as the seekbar listener
        // mutate it in place and then pass it to updateDrawState.
        return pipViewModel.drawSettings.getStates()
            .getOrPut(drawMode) { FeatureStyleFactory.createFeatureStyle(requireContext(), drawMode, brushSize) }
    }

    override fun onDestroyView() {
        // Clearing both keeps the fragment from holding a destroyed view's seekbar or adapter.
        seekBar = null
        colorAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        seekBar = findSubFeatureView()?.getSkDraw()
        seekBar?.run {
            // Only changes flagged fromUser write a new brush size. Other progress changes leave
            // the stored state alone.
            progressChangedListener = { progress, fromUser ->
                if (fromUser) {
                    getBrushConfig().apply {
                        brushSize = MathUtil.fromProgress(progress, 1f, 40f)
                        pipViewModel.updateDrawState(this)
                    }
                }
            }
            trackingListener = null
        }
        val magicViewModel = drawMagicViewModel
        // On success, initRecyclerViewPencilColors receives the item list. Errors go to
        // IgnoreThrowableAlt, and the Boolean callback does nothing.
        createLoadingStateFlow(magicViewModel) {
                Result.Success(
                    magicViewModel.repository.getMagicDraws()
                        .map { MagicDrawItem(it) }
                        .toMutableList()
                )
            }.observeResultWithLoading(
            IgnoreThrowableAlt,
            ::initRecyclerViewPencilColors,
            NoOpBooleanCallback
        )
    }

    private fun initRecyclerViewPencilColors(magicDraws: List<MagicDrawItem>) {
        colorAdapter = ItemAdapter(magicDraws, 2).apply {
            selectionMode = 1
            setOnItemClickListener(ColorItemClickListener(fragment = this@DrawPencilFragment))
        }
        @SuppressLint("CutPasteId")
        val recyclerViewPencilColors =
            view!!.findViewById<RecyclerView>(R.id.recyclerColors).apply {
                adapter = colorAdapter
            }
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.recyclerColors)
        // A PagerTouchInterceptor is attached only when the parent fragment's view has a
        // ViewPager2 with this id. Otherwise the list gets no interceptor.
        val findViewById = parentFragment?.view?.findViewById<ViewPager2>(R.id.viewPager)
        if (findViewById != null) {
            recyclerView.addOnItemTouchListener(PagerTouchInterceptor(recyclerView = recyclerViewPencilColors, viewPager = findViewById))
        }
        val brushConfig = getBrushConfig()
        // Select the color matching the current magic draw data, or clear the selection.
        val selectedIndex = colorAdapter?.items?.indexOfFirst { item ->
            item.magicDrawData.data == brushConfig.magicDrawData?.data
        } ?: RecyclerView.NO_POSITION
        // For example, if the stored data matches the third item, index 2 is selected, unless it
        // is already selected. If nothing matches, any selection is cleared.
        if (selectedIndex != RecyclerView.NO_POSITION) {
            if (colorAdapter?.isSelected(selectedIndex) == false) {
                colorAdapter?.select(selectedIndex)
            }
        } else {
            colorAdapter?.clearSelection()
        }
        // The seekbar is set from the current mode's stored brushSize, converted back by
        // MathUtil.toProgress over the same 1..40 range used when writing it.
        seekBar?.setProgress(MathUtil.toProgress(brushConfig.brushSize, 1f, 40f))
        val currentSelectedDrawMode = pipViewModel.drawSettings.getMode()
        // The list is disabled and faded to 0.4 alpha only in ERASE mode. In every other mode it
        // is enabled at full opacity.
        val isEnabled = currentSelectedDrawMode !== DrawMode.ERASE
        view!!.findViewById<RecyclerView>(R.id.recyclerColors).apply {
            setEnabled(isEnabled)
            animate().alpha(if (!isEnabled) 0.4f else 1f).start()
        }
    }
}

/*
 * Lets the user pick a pencil color from a list and set the brush size with a seek bar, and writes
 * both into the shared draw state held by pipViewModel. Brush settings come from a per-mode style
 * map and are created on first use, so each edit goes to the style of the current draw mode.
 * Colors load asynchronously. When they arrive, the list is built, wired into the parent pager's
 * touch handling, and both its selection and the bar position are synced to the stored brush. In
 * erase mode the list is disabled and dimmed, and taps on it are ignored.
 */
package app.pencil.color

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.click.BaseItem
import app.adapter.click.ColorRectItem
import app.adapter.flex.ItemAdapter
import app.collage.data.DrawMode
import app.collage.data.DrawState
import app.dialog2.IgnoreThrowableAlt
import app.velvetec.FeatureStyleFactory
import app.imaging.PagerTouchInterceptor
import app.listener2.ItemClickListener
import app.pip.callbacks.PipBaseFragment
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.feature.draw.pencil.DrawColorViewModel
import com.allelix.foto.collagemaker.ui.widget.SeekbarView
import androidx.fragment.app.viewModels
import util.MathUtil
import data.flow.Result
import data.flow.createLoadingStateFlow

class DrawColorFragment : PipBaseFragment(R.layout.fragment_draw_pencil) {

    private val colorViewModel by viewModels<DrawColorViewModel>()

    private var seekBar: SeekbarView? = null
    private var colorAdapter: ItemAdapter<BaseItem>? = null

    private fun findColorView(id: Int): View? =
        view?.findViewById(id)

    /**
     * Returns the style stored for the current draw mode. On the first access for a mode, the
     * factory builds it with the bar's current size, and later calls return that same stored
     * object, so callers change it in place before pushing it.
     */
    private val brushState: DrawState
        get() {
            val currentDrawMode = pipViewModel.drawModeState.currentMode
            // An untouched seek bar falls back to the default brush size
            val progress = if (seekBar?.progress == 0) 20f
            else MathUtil.fromProgress(seekBar?.progress ?: 0, 1f, 40f)

            val brushState = pipViewModel.drawModeState.styles.getOrPut(currentDrawMode) {
                FeatureStyleFactory.createFeatureStyle(requireContext(), currentDrawMode, progress)
            }

            return brushState
        }

    /**
     * The fragment can outlive its view, so the references held to the seek bar and adapter are
     * dropped here.
     */
    override fun onDestroyView() {
        seekBar = null
        colorAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        seekBar = findSubFeatureView()
            ?.getSkDraw()

        // Only user drags change the brush: the new size is written into the current mode's style,
        // and the whole state is sent to pipViewModel.
        seekBar?.progressChangedListener = { progress, isUser ->
            if (isUser) {
                val drawState = brushState
                // The bar's 0..100 maps onto a brush size of 1 to 40.
                drawState.brushSize = MathUtil.fromProgress(progress, 1f, 40f)
                pipViewModel.updateDrawState(drawState)
            }
        }
        seekBar?.trackingListener = null

        // Repository colors are wrapped as ColorRectItem rows and returned as a successful result.
        val colorsFlow = createLoadingStateFlow(colorViewModel) {
            val colors = ArrayList<BaseItem>()
            colors.addAll(colorViewModel.colorRepository.loadColors().map { ColorRectItem(it) })
            Result.Success(colors)
        }

        colorsFlow.observeResultWithLoading(
            IgnoreThrowableAlt,
            { colors ->
                colorAdapter = ItemAdapter(
                    items = colors,
                    2
                ).apply {
                    selectionMode = 1

                    // Color
                    setItemClickListener(object : ItemClickListener {
                        override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
                            // Erase mode disables this list at the end of the load callback, so
                            // taps then do nothing.
                            if ((findColorView(R.id.recyclerColors) as RecyclerView).isEnabled) {
                                val colorRectItem = colorAdapter?.getItem(position)
                                if (colorRectItem is ColorRectItem) {
                                    // Switching to pencil first makes the brushState read below
                                    // fetch the pencil's style rather than another mode's.
                                    pipViewModel.changeDrawMode(DrawMode.PENCIL)

                                    val drawState = brushState.apply {
                                        color = colorRectItem.data.value
                                    }

                                    pipViewModel.updateDrawState(drawState)
                                }
                                // The tapped row is selected even when it is not a color item.
                                adapter.select(position)
                            }
                            return false
                        }
                    })
                }

                val colorRecyclerView = findColorView(R.id.recyclerColors) as RecyclerView
                colorRecyclerView.adapter = colorAdapter

                val parentRecyclerView = findColorView(R.id.recyclerColors) as RecyclerView
                val viewPager = parentFragment?.view?.findViewById<ViewPager2>(R.id.viewPager)
                viewPager?.let {
                    // Touch interception is added only when the parent fragment's view holds a
                    // pager with that id.
                    colorRecyclerView.addOnItemTouchListener(
                        PagerTouchInterceptor(
                            recyclerView = parentRecyclerView,
                            viewPager = viewPager
                        )
                    )
                }

                val drawState = brushState
                // Finds the first color equal to the stored brush color. A null adapter or no
                // match gives -1, which clears the selection; a match that is already selected is
                // left alone.
                val index = colorAdapter?.items?.indexOfFirst { baseItem ->
                    val colorItem = baseItem as? ColorRectItem
                    if(colorItem != null)
                        colorItem.data.value == drawState.color
                    else
                        false
                } ?: -1

                if (index != -1) {
                    if (colorAdapter?.isSelected(index) == false)
                        colorAdapter?.select(index)
                } else
                    colorAdapter?.deselectAll()

                // Moves the bar to the stored brush size so it shows the size of the current
                // mode's style.
                seekBar?.setProgress(MathUtil.toProgress(drawState.brushSize, 1f, 40f))

                // Erase mode has no color, so the list is disabled and faded to 40% alpha; every
                // other mode shows it fully.
                val enabled = pipViewModel.drawModeState.currentMode != DrawMode.ERASE
                colorRecyclerView.isEnabled = enabled
                colorRecyclerView
                    .animate()
                    .alpha(if (enabled) 1f else 0.4f)
                    .start()
            },
            NoOpBooleanCallback
        )
    }

}

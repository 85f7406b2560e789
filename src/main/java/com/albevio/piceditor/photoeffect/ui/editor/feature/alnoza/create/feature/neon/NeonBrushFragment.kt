/*
 * Neon brush settings page: it builds a default neon stroke, maps a stored stroke back onto the
 * size and blur seek bars, and saves a new stroke each time either bar is released. Saving goes
 * through the companion's updateBrush. It reads the current bar progress and keeps the colour of
 * the stored neon brush. While the user drags the size bar, the width also goes straight to the
 * editor view model. Colour items load on the io scheduler and reach viewModel.colors on the main
 * thread. The size and blur ranges are read once from resources through AppContextHolder when the
 * companion is first used.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.neon

import android.os.Build
import android.os.Bundle
import android.widget.SeekBar
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import editor.brush.BrushFragmentBase
import app.model.data.BrushStroke
import app.model2.BrushStyle
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.view.ISeekBar
import core.AppContextHolder
import app.editor.callbacks.ErrorLoggingConsumer
import app.callbacks2.ColorListMapper
import app.callbacks2.EditorDataLoader
import app.adapter.flex.ItemAdapter
import app.collage.item.BaseItem
import util.progressToValue
import util.valueToProgress
import app.gallevan.MultiplexObserver
import neonbrush.NeonBrushViewModel
import neonbrush.NeonColorItemListener
import schedulers.SchedulerHolder
import input.filters.ProgressListenerBase
import io.reactivex.Single

/**
 * Neon brush settings.
 */
class NeonBrushFragment : BrushFragmentBase<NeonBrushViewModel>(
    R.layout.fragment_brush_neon,
    NeonBrushViewModel::class.java
) {

    /**
     * Default stroke: resource colour, default size, a fixed blur radius of 20 and an empty list
     * as its last argument.
     */
    override fun createDefaultBrush(): BrushStroke {
        return BrushStroke.NeonStroke(
            ContextCompat.getColor(requireContext(), R.color.color_default_brush),
            defaultBrushSize,
            20f,
            emptyList()
        )
    }

    override fun applyBrush(brush: BrushStroke) {
        // Strokes that are not NeonStroke are ignored without any change to the bars.
        val neonStroke = brush as? BrushStroke.NeonStroke ?: return
        val sizeProgress = Math.round(neonStroke.brushSize.valueToProgress(minBrushSize, maxBrushSize))
        viewModel.setBrushSizeProgress(sizeProgress)
        // Maps a radius in 1..maxBlurRadius to a ratio out of 100. For example, radius 20 with a
        // max of 100 gives round(19*100/99) = 19, and with a max of 25 it gives round(19*100/24) =
        // 79. updateBrush goes the other way through progressToValue(1f, maxBlurRadius).
        val blurRatio = Math.round((neonStroke.blurRadius - 1f) * 100f / (maxBlurRadius - 1f))
        viewModel.blurLive.value = blurRatio
    }

    override fun getBrushKey(): BrushStyle = BrushStyle.NEON


    /**
     * Adapter for the neon brush items.
     */
    private val brushAdapter = lazy { ItemAdapter<BaseItem>(null, 3) }

    /**
     * The adapter is created on the first call, and the same instance is reused by setupViews.
     */
    fun getBrushAdapter(): ItemAdapter<BaseItem> {
        return brushAdapter.value
    }


    override fun onViewCreatedExtra() {
        val colors = viewModel.colors
        // Observes the colour list that setupViews fills, scoped to the view lifecycle.
        colors.observe(viewLifecycleOwner, MultiplexObserver(this, 4))
        requireView().findViewById<ISeekBar>(R.id.skBrushSize)
            .setOnSeekBarChangeListener(object : ProgressListenerBase() {
                // Releasing the bar saves a whole stroke through updateBrush's defaults, which
                // read the size and blur from both bars.
                override fun onStopTrackingTouch(bar: SeekBar?) {
                    updateBrush(this@NeonBrushFragment)
                }

                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Only user drags are forwarded, so progress set from code does not change the
                    // stroke width.
                    if (fromUser) {
                        editorViewModel.setStrokeWidth(
                            progress.progressToValue(
                                minBrushSize,
                                maxBrushSize
                            )
                        )
                    }
                }
            })
        // The blur bar has no live update; its value is only saved on release.
        requireView().findViewById<ISeekBar>(R.id.skBlurRadius)
            .setOnSeekBarChangeListener(object : ProgressListenerBase() {
                override fun onStopTrackingTouch(bar: SeekBar?) {
                    updateBrush(this@NeonBrushFragment)
                }
            })
    }

    override fun setupViews(bundle: Bundle?) {
        super.setupViews(bundle)
        getBrushAdapter().apply {
            selectionMode = 1
            setItemClickListener(NeonColorItemListener(this@NeonBrushFragment))
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .adapter = getBrushAdapter()

        // Load the brush items in the background and hand them to the view model
        val viewModel = this.viewModel
        // The loader runs on io and its result is cast unchecked to List<BaseItem>, then assigned
        // on main. Errors go to ErrorLoggingConsumer.plain, and the subscription is registered
        // with the view model.
        viewModel.addDisposable(
            Single.fromCallable(EditorDataLoader.RESOURCE_COLORS).map { ColorListMapper.COLOR_LIST.apply(it) as List<BaseItem> }
                .subscribeOn(SchedulerHolder.io()).observeOn(SchedulerHolder.main())
                .subscribe({ viewModel.colors.value = it }, ErrorLoggingConsumer.plain)
        )
    }

    /**
     * maxBlurRadius is 25 up to API 23 (M) and 100 above. All four values are fixed when the class
     * is initialised.
     */
    companion object {

        /**
         * Max blur radius.
         */
        @JvmField
        val maxBlurRadius: Float =
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) 25f else 100f
        val minBrushSize = AppContextHolder.context.resources.getDimension(R.dimen.neon_min_brush)
        val maxBrushSize = AppContextHolder.context.resources.getDimension(R.dimen.neon_max_brush)
        val defaultBrushSize: Float = AppContextHolder.context.resources.getDimension(R.dimen.neon_default_brush)

        /**
         * Saves a neon brush built from the current seek bar values.
         *
         * @param brushColor color int.
         */
        fun updateBrush(
            fragment: NeonBrushFragment,
            @ColorInt brushColor: Int = (fragment.editorViewModel.brushByTool[BrushStyle.NEON] as? BrushStroke.NeonStroke)?.brushColor
                ?: 0,

            brushSize: Float =
                fragment.requireView().findViewById<ISeekBar>(R.id.skBrushSize).progress
                    .progressToValue(minBrushSize, maxBrushSize),

            blurRadius: Float =
                fragment.requireView().findViewById<ISeekBar>(R.id.skBlurRadius).progress
                    .progressToValue(1f, maxBlurRadius)
        ) {
            // Defaults are evaluated at call time: the colour falls back to 0 when no neon brush
            // is stored, and the size and blur need the fragment's view to exist, since
            // requireView throws otherwise.
            fragment.saveBrush(
                BrushStroke.NeonStroke(
                    brushColor,
                    brushSize,
                    blurRadius,
                    emptyList()
                )
            )
        }
    }
}

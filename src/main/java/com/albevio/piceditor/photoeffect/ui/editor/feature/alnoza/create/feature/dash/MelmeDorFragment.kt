/*
 * Builds the dash brush panel: a color list plus sliders for brush size, dash width and dash
 * space, each bounded by dimensions read once in the companion. Slider progress goes through
 * MathUtil.progressToValue into editor units. applyBrush goes the other way with valueToProgress
 * and rounding, so a stored DashStroke can be shown on the sliders. Dragging the size slider
 * updates the editor's stroke width live. Releasing any of the three sliders calls saveMelmeDor,
 * which rebuilds a whole DashStroke from the stored color and all three sliders and hands it to
 * saveBrush.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.dash

import android.os.Bundle
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.collage.item.BaseItem
import app.melmedor.MelmeDorItemClickListener
import app.melmedor.MelmeDorViewModel
import app.editor.callbacks.FragmentLiveDataObserver
import app.callbacks2.ColorListMapper
import app.callbacks2.EditorDataLoader
import androidx.core.content.ContextCompat
import app.gallevan.ErrorLogConsumer
import app.model.data.BrushStroke
import app.model.data.BrushStroke.DashStroke
import app.model2.BrushStyle
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.view.ISeekBar
import editor.brush.BrushFragmentBase
import schedulers.SchedulerHolder
import util.MathUtil
import input.filters.ProgressListenerBase
import core.AppContextHolder
import io.reactivex.Single

class MelmeDorFragment : BrushFragmentBase<MelmeDorViewModel>(
    R.layout.fragment_brush_dash, MelmeDorViewModel::class.java
) {

    /**
     * Created on first use in setupViews and then kept for the fragment's lifetime; this instance
     * is the one installed on the RecyclerView.
     */
    val adapter by lazy {
        ItemAdapter<BaseItem>()
    }

    override fun onViewCreatedExtra() {
        // The items are observed with viewLifecycleOwner, so updates stop when the view is
        // destroyed, and a recreated view attaches a fresh observer.
        viewModel.items.observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 9))


        requireView().findViewById<ISeekBar>(R.id.skBrushSize).setOnSeekBarChangeListener(object : ProgressListenerBase() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // fromUser filters out progress set from code, so only a user drag pushes a live
                // stroke width into the editor; the saved stroke changes only when the touch ends.
                if (fromUser) {
                    editorViewModel.setStrokeWidth(MathUtil.progressToValue(progress, dashMinBrush, dashMaxBrush))
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // 15 is 1+2+4+8, so every part is read: the color comes from the stored DASH
                // stroke, which makes the 0 passed here unused, and each size comes from its
                // slider.
                saveMelmeDor(this@MelmeDorFragment, 0, shouldApply = 15)
            }
        })
        // The space and width sliders have no live preview; their values reach the brush only when
        // the touch ends.
        requireView().findViewById<ISeekBar>(R.id.skDashSpace).setOnSeekBarChangeListener(object : ProgressListenerBase() {
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                saveMelmeDor(this@MelmeDorFragment, 0, shouldApply = 15)
            }
        })
        requireView().findViewById<ISeekBar>(R.id.skDashWidth).setOnSeekBarChangeListener(object : ProgressListenerBase() {
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                saveMelmeDor(
                    this@MelmeDorFragment, 0, shouldApply = 15
                )
            }
        })
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)
        adapter.apply {
            selectionMode = 1
            addListener(MelmeDorItemClickListener(this@MelmeDorFragment))
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // The color list is built on the io scheduler and delivered on the main thread, where the
        // LiveData value is set. The view model holds the subscription, and errors go to
        // ErrorLogConsumer.PRINT_ERROR_4 and never reach the items.
        viewModel.addDisposable(
            Single.fromCallable(EditorDataLoader.RESOURCE_COLORS).map(ColorListMapper.COLOR_LIST).subscribeOn(SchedulerHolder.io()).observeOn(
                SchedulerHolder.main()
            ).subscribe({ @Suppress("UNCHECKED_CAST") viewModel.items.setValueIfNotNull(it as List<BaseItem>) }, ErrorLogConsumer.PRINT_ERROR_4)
        )
    }

    override fun createDefaultBrush(): BrushStroke {
        // The default color comes from app resources and the sizes from the dash_default
        // dimensions; the trailing list starts empty.
        return BrushStroke.DashStroke(
            ContextCompat.getColor(requireContext(), R.color.color_default_brush),
            dashDefaultBrush, dashDefaultWidth, dashDefaultSpace, emptyList()
        )
    }

    override fun applyBrush(brushStroke: BrushStroke) {
        // Any stroke that is not a DashStroke is ignored, and the sliders stay as they are.
        val dashStroke = brushStroke as? BrushStroke.DashStroke ?: return
        // Each value is turned back into progress with its own min and max and rounded to the
        // nearest Int, so a value lying between two progress steps snaps to the closer one.
        viewModel.setSize(Math.round(MathUtil.valueToProgress(dashStroke.brushSize, dashMinBrush, dashMaxBrush)))
        viewModel.dashWidth.setValueIfNotNull(Math.round(MathUtil.valueToProgress(dashStroke.dashWidth, dashMinWidth, dashMaxWidth)))
        viewModel.dashSpacing.setValueIfNotNull(Math.round(MathUtil.valueToProgress(dashStroke.dashSpace, dashMinSpace, dashMaxSpace)))
    }

    override fun getBrushKey(): BrushStyle {
       return BrushStyle.DASH
    }

    companion object {
        /**
         * All bounds are read from the application context when the companion is first
         * initialized, and the stored values are never re-read.
         */
        private val context = AppContextHolder.context

        /**
         * Only dashMinWidth is exposed, as a plain static field; the other bounds are private to
         * this class.
         */
        @JvmField
        val dashMinWidth = context.resources.getDimension(R.dimen.dash_min_width)
        private val dashMaxWidth = context.resources.getDimension(R.dimen.dash_max_width)
        private val dashDefaultWidth = context.resources.getDimension(R.dimen.dash_default_width)

        private val dashMinSpace = context.resources.getDimension(R.dimen.dash_min_space)
        private val dashMaxSpace = context.resources.getDimension(R.dimen.dash_max_space)
        private val dashDefaultSpace = context.resources.getDimension(R.dimen.dash_default_space)

        private val dashMinBrush = context.resources.getDimension(R.dimen.dash_min_brush)
        private val dashMaxBrush = context.resources.getDimension(R.dimen.dash_max_brush)
        private val dashDefaultBrush = context.resources.getDimension(R.dimen.dash_default_brush)

        // Bits 1, 2, 4 and 8 read color, brush size, dash width and dash space from the current state;
        // a cleared bit keeps the given color or uses 0 for the sizes.
        @JvmStatic
        fun saveMelmeDor(fragment: MelmeDorFragment, color: Int, shouldApply: Int) {
            // A missing DASH entry, or one that is not a DashStroke, yields color 0.
            val brushColor = if (shouldApply and 1 != 0) {
                (fragment.editorViewModel.brushByTool[BrushStyle.DASH] as? DashStroke)?.brushColor
                    ?: 0
            } else color

            val brushSize = if (shouldApply and 2 != 0) {
                // The slider reads use requireView, so this must run while the fragment's view
                // exists; otherwise requireView throws IllegalStateException.
                MathUtil.progressToValue(fragment.requireView().findViewById<ISeekBar>(R.id.skBrushSize).progress, dashMinBrush, dashMaxBrush)
            } else 0f

            val dashWidth = if (shouldApply and 4 != 0) {
                MathUtil.progressToValue(fragment.requireView().findViewById<ISeekBar>(R.id.skDashWidth).progress, dashMinWidth, dashMaxWidth)
            } else 0f

            val dashSpace = if (shouldApply and 8 != 0) {
                MathUtil.progressToValue(fragment.requireView().findViewById<ISeekBar>(R.id.skDashSpace).progress, dashMinSpace, dashMaxSpace)
            } else 0f

            // A new stroke with an empty list is built on every call; nothing is carried over from
            // the stored stroke except the color read above.
            fragment.saveBrush(DashStroke(brushColor, brushSize, dashWidth, dashSpace, emptyList()))
        }
    }
}

/*
 * Builds the line brush panel: a ViewPager2 of brush categories with tabs, plus a size slider. The
 * current LINE brush in editorViewModel.brushByTool is either a ColorStroke or an ImageStroke.
 * When a page is selected, selectTabForBrush marks the matching item in that category and moves
 * the slider to the stroke's size. Releasing the slider saves the current stroke again with the
 * new size through applyColorBrush or applyPatternBrush. Category data loads off the main thread
 * in setupViews, and the page callback is registered in onViewCreatedExtra and removed in
 * onDestroyView.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.line

import android.os.Bundle
import android.widget.SeekBar
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.flex.ItemAdapter
import app.callbacks2.EventRouter
import app.callbacks2.PaletteListLoader
import app.collage.item.BaseItem
import app.collage.item.CategoryItem
import app.collage.item.VeldeNexColorDataItem
import app.collage.item.AlnozaImageItem
import app.collage.sizepicker.FeatureEventConsumer
import app.editor.handlers.ConsumerDispatch
import app.editor.handlers.PrintErrorConsumer
import app.alnoza.line.BrushItemClickListener
import app.alnoza.line.ItemImagePathProvider
import app.alnoza.line.LineBrushViewModel
import app.model.data.BrushStroke
import app.model.data.BrushStroke.ColorStroke
import app.model.data.BrushStroke.ImageStroke
import app.model2.BrushStyle
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayoutMediator
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.view.ISeekBar
import com.albevio.piceditor.photoeffect.view.ITabLayout
import editor.brush.BrushFragmentBase
import schedulers.SchedulerHolder
import util.MathUtil
import input.filters.ProgressListenerBase
import core.AppContextHolder
import io.reactivex.Single

class LineBrushFragment : BrushFragmentBase<LineBrushViewModel>(
    R.layout.fragment_brush_line, LineBrushViewModel::class.java
) {


    /**
     * The pager and pageListener share this adapter; pageListener looks up the category at the
     * selected position through it.
     */
    val adapter by lazy {
        ItemAdapter<BaseItem>()
    }

    override fun onViewCreatedExtra() {
        // Both observers are tied to viewLifecycleOwner, so they detach together with the view.
        viewModel.brushItems.observe(
            viewLifecycleOwner, FeatureEventConsumer(
                this, 8
            )
        )
        viewModel.selectedImagePath.observe(viewLifecycleOwner, EventRouter(this, 6))

        // This registration is paired with the removal in onDestroyView.
        requireView().findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(pageListener)

        requireView().findViewById<ISeekBar>(R.id.skBrushSize).setOnSeekBarChangeListener(object : ProgressListenerBase() {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        editorViewModel.setStrokeWidth(this@LineBrushFragment.progressToWidth(progress))
                    }
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // With no LINE stroke yet, nothing is saved. Otherwise the stroke keeps its
                    // color or image path and only the size changes; the helper reads the new size
                    // from the slider.
                    val stroke = editorViewModel.brushByTool[BrushStyle.LINE] ?: return
                    if (stroke is ColorStroke) {
                        applyColorBrush(this@LineBrushFragment, stroke.brushColor)
                    } else if (stroke is ImageStroke) {
                        applyPatternBrush(this@LineBrushFragment, stroke.imagePath)
                    }
                }
            })
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)
        adapter.addListener(BrushItemClickListener(this))
        requireView().findViewById<ViewPager2>(R.id.viewPager).adapter = adapter
        val tabLayout = requireView().findViewById<ITabLayout>(R.id.tabLayout)
        val viewPager = requireView().findViewById<ViewPager2>(R.id.viewPager)
        // Each tab's text comes from ItemImagePathProvider at that position, and attach keeps tab
        // selection and page selection in step.
        TabLayoutMediator(
            tabLayout,
            viewPager,
            { tab, position -> tab.text = ItemImagePathProvider(this).invoke(position) }
        ).attach()
        // The texture list loads on io and is passed to ConsumerDispatch on the main thread. The
        // view model holds the subscription, and errors go to PrintErrorConsumer.ONE.
        viewModel.addDisposable(
            Single.fromCallable(PaletteListLoader.TEXTURES).subscribeOn(SchedulerHolder.io()).observeOn(
                SchedulerHolder.main()
            ).subscribe(ConsumerDispatch(viewModel, 6), PrintErrorConsumer.ONE)
        )
    }

    override fun createDefaultBrush(): BrushStroke {
        return ColorStroke(
            ContextCompat.getColor(requireContext(), R.color.color_default_brush),
            lineDefaultBrush, emptyList()
        )
    }

    /** The view with id in this panel, or null before the view exists or when there is none. */
    fun findView(id: Int): android.view.View? = view?.findViewById(id)

    // Marks the item of the current line brush in the category at [index] and syncs the size slider.
    fun selectTabForBrush(index: Int) {
        // A null list, an index past its end, or an item that is not a CategoryItem ends the call
        // with no change.
        val category = viewModel.brushItems.value
            ?.getOrNull(index) as? CategoryItem ?: return
        // getOrPut stores the default ColorStroke in brushByTool when no LINE stroke exists, so
        // the first page selection also creates the editor's LINE brush.
        val stroke = editorViewModel.brushByTool.getOrPut(BrushStyle.LINE) {
            createDefaultBrush()
        } as BrushStroke
        if (stroke is ColorStroke) {
            // A color item matches when its border value equals the stroke color; indexOfFirst
            // takes the first match, so duplicate colors select the earliest one.
            val brushIndex = category.items.indexOfFirst { it is VeldeNexColorDataItem && it.border.value == (stroke as ColorStroke).brushColor }
            if (brushIndex != -1) {
                category.categoryAdapter.selectPosition(brushIndex)
            } else {
                // With no match, for example when this category holds only image items, the
                // selection is cleared rather than left on a stale item.
                category.categoryAdapter.clearSelection()
            }
            viewModel.setSize(Math.round(MathUtil.valueToProgress(stroke.brushSize, lineMinBrush, lineMaxBrush)))
            // Returning here skips the ImageStroke check below.
            return
        }
        // Any other stroke type falls through both checks and changes neither the selection nor
        // the slider.
        if (stroke is ImageStroke) {
            // An image item matches when its file name equals the stroke's imagePath.
            val brushIndex = category.items.indexOfFirst { it is AlnozaImageItem && it.image.fileName == (stroke as ImageStroke).imagePath }
            if (brushIndex != -1) {
                category.categoryAdapter.selectPosition(brushIndex)
            } else {
                category.categoryAdapter.clearSelection()
            }
            viewModel.setSize(Math.round(MathUtil.valueToProgress(stroke.brushSize, lineMinBrush, lineMaxBrush)))
        }
    }


    override fun onDestroyView() {
        // The callback is removed before super.onDestroyView, while requireView still returns the
        // pager.
        requireView().findViewById<ViewPager2>(R.id.viewPager).unregisterOnPageChangeCallback(pageListener)
        super.onDestroyView()
    }

    override fun applyBrush(brushStroke: BrushStroke) {}


    /**
     * The property is initialized with the fragment, so the same instance is both registered and
     * unregistered.
     */
    val pageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            selectTabForBrush(position)
            // The title becomes null when the item at this position is not a CategoryItem.
            requireView().findViewById<TextView>(R.id.tvTitleTab).text = (adapter.getItem(position) as? CategoryItem)?.title
        }
    }

    override fun getBrushKey(): BrushStyle {
        return BrushStyle.LINE
    }


    /**
     * The live slider update and both save helpers use this method, so all three share the same
     * line bounds.
     */
    fun progressToWidth(progress: Int): Float {
        return MathUtil.progressToValue(progress, lineMinBrush, lineMaxBrush)
    }

    companion object {
        private val context = AppContextHolder.context

        private val lineMinBrush = context.resources.getDimension(R.dimen.line_min_brush)
        private val lineMaxBrush = context.resources.getDimension(R.dimen.line_max_brush)
        private val lineDefaultBrush = context.resources.getDimension(R.dimen.line_default_brush)


        @JvmStatic
        fun applyColorBrush(fragment: LineBrushFragment, color: Int) {
            // Both helpers read the size from the slider at call time, so the view must exist;
            // requireView throws otherwise.
            val brushSize = fragment.progressToWidth(fragment.requireView().findViewById<ISeekBar>(R.id.skBrushSize).progress)
            fragment.saveBrush(ColorStroke(color, brushSize, emptyList()))
        }

        @JvmStatic
        fun applyPatternBrush(fragment: LineBrushFragment, path: String) {
            val brushSize = fragment.progressToWidth(fragment.requireView().findViewById<ISeekBar>(R.id.skBrushSize).progress)
            // The path is stored as given; selectTabForBrush later compares it with item file
            // names.
            fragment.saveBrush(ImageStroke(path, brushSize, emptyList()))
        }
    }
}

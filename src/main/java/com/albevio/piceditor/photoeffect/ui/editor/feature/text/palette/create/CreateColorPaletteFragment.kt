/*
 * Builds a custom colour palette for the text being edited. A swatch list, loaded from resource
 * colours in the background, sits beside a `CreateColorPaletteView` capped at five entries.
 * Choosing an entry in that view records its position and colour, then re-selects the matching
 * swatch. `pushCustomColor` writes into the view and turns its non-zero values into a palette. It
 * posts that palette to `paletteEvent`, which paints it on the selected `TextSticker` and keeps it
 * pending. On `onDestroyView` the pending colour is committed unless the view model asks for the
 * changes to be discarded.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.create

import app.adapter.flex.ItemAdapter
import sticker.entity.FillColor
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.findNavController
import app.editor.ui.BaseEditorFragment
import cache.CacheConsumer
import app.model.data.TextState
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.view.CreateColorPaletteView
import app.dialog.base.SingleEventLiveData
import createcolor.CreateColorItemClickListener
import createcolor.CreateColorPaletteViewModel
import errorhandling.ColorsErrorHandler
import app.collage.item.BaseItem
import app.collage.item.ColorItem
import app.callbacks2.ColorItemsMapper
import app.callbacks2.EditorDataLoader
import app.model.ColorData
import app.model.ColorPalette
import app.dialog.base.OneShotLiveData
import schedulers.SchedulerHolder
import singles.CallableSingle
import singles.MappedSingle
import app.sticker3.TextSticker
import subscribers.ConsumerObserver
import factory.LazyFactory
import java.util.LinkedHashMap

class CreateColorPaletteFragment : BaseEditorFragment<CreateColorPaletteViewModel>(
    R.layout.fragment_feature_create_color_palette,
    viewModelClass = CreateColorPaletteViewModel::class.java
) {

    /**
     * Views looked up by id for the current hierarchy; emptied in clearCache.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    /**
     * Built on first read of adapter; setupViews attaches it to recyclerView.
     */
    private val adapterLazy = LazyFactory.create {
        ItemAdapter<BaseItem>()
    }

    override fun onViewCreatedExtra() {
        viewModel.items.observe(viewLifecycleOwner) { items ->
            // The swatches replace the list, then the current colour is selected again.
            adapter.setItems(items, false)
            selectCurrentColor()
        }
        // Any selection event makes the view model refresh itself.
        viewModel.selectionEvent.observe(viewLifecycleOwner) { viewModel.refresh() }
        // Once the custom palette is stored, the creator closes: onDestroyView keeps the palette
        // on the text and the palette list, loaded again, shows the new palette.
        viewModel.savedEvent.observe(viewLifecycleOwner) { findNavController().popBackStack() }
        (findCachedView(R.id.customPaletteView) as CreateColorPaletteView).setOnSelectionChange(object :
            CreateColorPaletteView.SelectionChangeListener {
            // Records which entry was chosen and its colour value, then selects the swatch with
            // that colour.
            override fun onColorSelected(
                colorData: ColorData,
                i: Int
            ) {
                selectedPosition = i
                selectedColor = colorData.value
                selectCurrentColor()
            }
        })

        editorViewModel.stateLiveData.observe(viewLifecycleOwner) { sticker ->
            // Non-text stickers leave the remembered colour unchanged.
            (sticker as? TextSticker)?.let { viewModel.selectedColor.setValue(it.state.textColor) }
        }
        viewModel.paletteEvent.observe(viewLifecycleOwner) { palette ->
            // The palette is shown on the edited text at once and kept as the colour to commit;
            // it is ignored unless the selected item is a TextSticker.
            (editorViewModel.selectedItem.value as? TextSticker)?.let {
                val color = FillColor.Palette(palette.colors)
                it.setTextColor(color)
                viewModel.pendingState.setValue(color)
                editorViewModel.notifyItemChanged()
            }
        }
    }

    /**
     * The swatch adapter is wired before the load starts, so results arriving on the main
     * scheduler always find it attached.
     */
    override fun setupViews(bundle: Bundle?) {
        adapter.apply {
            selectionMode = 1
            addListener(CreateColorItemClickListener(this@CreateColorPaletteFragment))
            (findCachedView(R.id.recyclerView) as RecyclerView).adapter = this
        }

        (findCachedView(R.id.customPaletteView) as CreateColorPaletteView).apply {
            // The custom palette view holds at most five entries.
            setMaxSize(5)
        }
        val colorViewModel = viewModel
        // RESOURCE_COLORS runs on the background scheduler and is mapped to items by
        // ColorItemsMapper; the items reach CacheConsumer on the main scheduler, and errors go to
        // ColorsErrorHandler.
        val source = CallableSingle(EditorDataLoader.RESOURCE_COLORS)
        val mapper = ColorItemsMapper(false)
        val mapped = MappedSingle(source, mapper)
        val schedulers = SchedulerHolder.INSTANCE
        val single = mapped.subscribeOn(schedulers.backgroundScheduler()).observeOn(schedulers.mainScheduler())
        val observer = ConsumerObserver(CacheConsumer(colorViewModel, 8), ColorsErrorHandler.INSTANCE)
        single.subscribe(observer)
        colorViewModel.disposables.add(observer)
    }

    /**
     * Returns the cached view, or looks it up in the current root view and caches it; returns null
     * without caching when there is no view or no such id.
     */
    fun findCachedView(i: Int): View? {
        var viewObject = viewCache[i]
        if (viewObject == null) {
            viewObject = view
            if (viewObject != null) {
                viewObject = viewObject.findViewById<View>(i)
                if (viewObject != null) {
                    viewCache[i] = viewObject
                    return viewObject
                }
            }
            return null
        }
        return viewObject
    }

    override fun clearCache() {
        viewCache.clear()
    }

    /**
     * Does nothing until the swatch items are loaded. It selects the first ColorItem whose value
     * equals selectedColor, e.g. a match at index 3 selects 3; with no match it only refreshes.
     * Since selectedColor starts at 0, an untouched panel matches only a swatch whose value is 0.
     */
    fun selectCurrentColor() {
        viewModel.items.value?.let {
            val index = it.indexOfFirst {
                it is ColorItem && it.color.value == selectedColor
            }
            if (index != -1) {
                adapter.select(index)
            } else {
                adapter.refresh()
            }
        }
    }

    override fun onDestroyView() {
        // Discarding resets the editor and commits nothing. Otherwise a pending colour, if any, is
        // set on a TextSticker state and committed before super tears the view down.
        if (viewModel.discardChanges)
            resetEditor()
        else
            viewModel.pendingState.value?.let { state ->
                (editorViewModel.stateLiveData.value as? TextSticker)?.apply {
                    textColor = state
                    editorViewModel.commitState()
                }
            }
        super.onDestroyView()
        clearCache()
    }

    override fun isBackgroundFilterEditor() = true

    val adapter: ItemAdapter<BaseItem>
        get() = adapterLazy.value

    companion object {
        /**
         * Exposed to Java as a static getter.
         */
        @JvmStatic
        val initialIndex: Int = 0


        /**
         * Passes i and the recorded selectedPosition to setColorAt on the custom view. It then
         * reads the view's data back, drops entries equal to 0 and wraps the rest as ColorData in
         * a deletable palette. For example, data [a, 0, b, 0, 0] gives the palette [a, b]. Posting
         * to paletteEvent applies that palette to the text.
         */
        @JvmStatic
        fun pushCustomColor(createColorPaletteFragment: CreateColorPaletteFragment, i: Int) {
            (createColorPaletteFragment.findCachedView(R.id.customPaletteView) as CreateColorPaletteView).setColorAt(
                i,
                createColorPaletteFragment.selectedPosition
            )
            createColorPaletteFragment.viewModel.paletteEvent.setValue(
                ColorPalette(
                    (createColorPaletteFragment.findCachedView(R.id.customPaletteView) as CreateColorPaletteView).data
                        .filter {
                        it != 0
                    }.map {
                        ColorData(it)
                    },
                    isEnableDelete = true
                )
            )
        }
    }

    /**
     * Both fields are written by onColorSelected. selectedPosition is read by pushCustomColor and
     * selectedColor by selectCurrentColor, and both start at 0.
     */
    var selectedPosition = 0
    var selectedColor = 0

    /** The swatch adapter (the name the editor's dispatchers use). */
    val paletteAdapter: ItemAdapter<BaseItem>
        get() = adapter

    /** The view model of this panel (the name the editor's dispatchers use). */
    val paletteViewModel: CreateColorPaletteViewModel
        get() = viewModel

    /** Re-selects the current colour in the swatches. */
    fun refreshPalette() = selectCurrentColor()
}

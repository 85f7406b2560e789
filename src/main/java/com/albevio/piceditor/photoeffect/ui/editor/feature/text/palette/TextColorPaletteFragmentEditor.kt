/*
 * Shows two lists of colour palettes for the text being edited and applies the palette the user
 * picks. `adapter` drives `recyclerView` and `otherAdapter` drives `recyclerViewOther`;
 * `setupViews` attaches them and starts a background load of the palettes, whose result is
 * delivered on the main scheduler to the view model. `refreshSelection` reads the current
 * `TextSticker` and, through `selectMatchingColor`, selects and scrolls to the palette it already
 * uses. `findCachedView` memoises view lookups until `onDestroyView` clears them. `applyColor`
 * writes a chosen palette onto the sticker, commits the state and then resets the editor.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette

import actions.LoadFinishAction
import app.adapter.flex.ItemAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.editor.ui.BaseEditorFragment
import billing.PremiumBilling
import app.editor.callbacks.EditorLiveDataObserver
import app.editor.callbacks.FragmentLiveDataObserver
import callbacks.PaletteListConsumer
import com.allelix.foto.collagemaker.R
import errors.ErrorUtils
import app.callbacks.CallbackAdapter
import app.editor.elritec.EditorCallback
import app.collage.item.BaseItem
import app.collage.item.ColorPaletteItem
import editor.callbacks.ListenerAdapter
import app.callbacks2.PaletteListLoader
import app.dorverel.ErrorLogger
import app.model.ColorData
import app.model.ColorPalette
import recycler.scrollTo
import schedulers.SchedulerHolder
import singles.CallableSingle
import singles.FinallySingle
import sticker.entity.FillColor
import app.sticker3.TextSticker
import subscribers.ConsumerObserver
import app.textcolor.PaletteDeleteListener
import app.textcolor.PaletteItemClickListener
import app.textcolor.PaletteItemPremiumClickListener
import app.textcolor.TextColorPaletteViewModel
import factory.LazyFactory
import java.util.LinkedHashMap
import java.util.Objects

class TextColorPaletteFragmentEditor : BaseEditorFragment<TextColorPaletteViewModel>(
    R.layout.fragment_feature_text_color_palette,
    viewModelClass = TextColorPaletteViewModel::class.java
) {

    /**
     * Views looked up by id, filled by findCachedView; the entries belong to one view hierarchy,
     * so they are emptied when that hierarchy is destroyed.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    /**
     * Built on first read of otherAdapter; setupViews attaches it to recyclerViewOther.
     */
    private val otherAdapterLazy = LazyFactory.create {
        ItemAdapter<BaseItem>()
    }


    /**
     * Built on first read of adapter; setupViews attaches it to recyclerView.
     */
    private val adapterLazy = LazyFactory.create {
        ItemAdapter<BaseItem>()
    }


    override fun isBackgroundFilterEditor() = true

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after super ensures a recreated view never receives views cached from the
        // destroyed one.
        clearCache()
    }

    override fun onLiveDataChanged() {
        // Only premium users are sent on to the palette creator; for others nothing happens.
        if (PremiumBilling.isPremiumPurchased()) {
            openCreatePalette()
        }
    }

    override fun onViewCreatedExtra() {

        viewModel.freeStyleColors.observe(viewLifecycleOwner, EditorCallback(this, 7))
        viewModel.otherColors.observe(viewLifecycleOwner, ListenerAdapter(this, 9))
        viewModel.clearEvent.observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 10))
        editorViewModel.stateLiveData.observe(viewLifecycleOwner, EditorLiveDataObserver(this, 8))
        editorViewModel.colorEvent.observe(viewLifecycleOwner, CallbackAdapter(this, 7))
    }

    /**
     * Searches otherAdapter first, then adapter, comparing colour lists with list equality, so
     * order and every element must match; e.g. a match at index 2 of otherAdapter selects 2 there,
     * refreshes adapter, scrolls recyclerViewOther to 2 and returns true. With no match in either
     * list nothing is touched and false is returned.
     */
    fun selectMatchingColor(list: List<ColorData>): Boolean {
        var viewObject: View
        var i = otherAdapter.items.indexOfFirst {
            it is ColorPaletteItem && it.palette.colors == list
        }
        if (i != -1) {
            otherAdapter.select(i)
            adapter.refresh()
            // Casting a null lookup to RecyclerView throws, so this must only run while the
            // fragment's view exists.
            viewObject = findCachedView(R.id.recyclerViewOther) as RecyclerView
            scrollToItem(viewObject, i)
            return true
        }
        i = adapter.items.indexOfFirst {
            it is ColorPaletteItem && it.palette.colors == list
        }
        if (i != -1) {
            otherAdapter.refresh()
            adapter.select(i)
            viewObject = findCachedView(R.id.recyclerView) as RecyclerView
            scrollToItem(viewObject, i)
            return true
        }
        return false
    }


    override fun setupViews(viewObject: Bundle?) {
        // Tapping an item in recyclerView goes to the plain click listener.
        adapter.apply {
            selectionMode = 1
            addListener(PaletteItemClickListener(this@TextColorPaletteFragmentEditor))
            (findCachedView(R.id.recyclerView) as RecyclerView).adapter = this
        }

        // Items in recyclerViewOther get the premium click listener and the delete listener.
        otherAdapter.apply {
            selectionMode = 1
            addListener(PaletteItemPremiumClickListener(this@TextColorPaletteFragmentEditor))
            addListener(PaletteDeleteListener(this@TextColorPaletteFragmentEditor))
            (findCachedView(R.id.recyclerViewOther) as RecyclerView).adapter = this
        }
        val paletteViewModel = viewModel
        // PALETTES runs on the background scheduler; its result reaches PaletteListConsumer on the
        // main scheduler, and errors go to ErrorLogger.
        val source = CallableSingle(PaletteListLoader.PALETTES)
        val schedulers = SchedulerHolder.INSTANCE
        val single = source.subscribeOn(schedulers.backgroundScheduler()).observeOn(schedulers.mainScheduler())
        val finishAction = LoadFinishAction(paletteViewModel, 1)
        val observer = ConsumerObserver(PaletteListConsumer(paletteViewModel, 8), ErrorLogger.INSTANCE)
        Objects.requireNonNull(observer, "observer is null")
        // Subscribes with the finish action wrapped around the observer
        try {
            // FinallyObserver runs LoadFinishAction after the observer is notified.
            single.subscribe(FinallySingle.FinallyObserver(observer, finishAction))
        } catch (e: NullPointerException) {
            // A NullPointerException passes through unchanged, fatal errors are rethrown by
            // throwIfFatal, and any other throwable is wrapped as the cause of a new
            // NullPointerException.
            throw e
        } catch (e: Throwable) {
            ErrorUtils.throwIfFatal(e)
            val error = NullPointerException("subscribeActual failed")
            error.initCause(e)
            throw error
        }
        // The view model holds the subscription, so it can end the load rather than this fragment.
        paletteViewModel.disposables.add(observer)
    }

    /**
     * Returns the cached view for the id, or looks it up in the current root view and caches it.
     * Returns null when there is no view or no such id; misses are not cached, so a later call
     * searches again.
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

    fun openCreatePalette() {
        sendNavigation(R.id.action_textColorPaletteFragment_to_createColorPaletteFragment)
        // The pending state is cleared only after the navigation request is sent.
        editorViewModel.setPendingState(null)
    }

    fun scrollToItem(recyclerView: RecyclerView, position: Int) {
        // Item width differs per list: 53sdp for recyclerViewOther and 42sdp for recyclerView,
        // with the same side padding.
        recyclerView.scrollTo(
            position,
            paddingLeftRes = R.dimen._34sdp,
            paddingRightRes = R.dimen._4sdp,
            itemWidthRes = if (recyclerView.id == R.id.recyclerViewOther)
                R.dimen._53sdp
            else
                R.dimen._42sdp
        )
    }

    /**
     * Returns at once when the state is not a TextSticker. An auto-size sticker only sets loading
     * to true, then both lists refresh. Otherwise loading is set to false; a palette fill found in
     * either list is selected and the method returns, and any other fill refreshes both lists.
     */
    fun refreshSelection() {
        val textSticker = editorViewModel.stateLiveData.value as? TextSticker ?: return
        if (textSticker.isAutoSize()) {
            viewModel.isLoading.value = true
        } else {
            viewModel.isLoading.value = false
            val state = textSticker.state.current()
            if (state is FillColor.Palette
                && state.colorDataPalette.let(::selectMatchingColor)
            ) {
                return
            }
        }
        otherAdapter.refresh()
        adapter.refresh()
    }

    override fun clearCache() {
        viewCache.clear()
    }

    val adapter: ItemAdapter<BaseItem>
        get() = adapterLazy.value

    val otherAdapter: ItemAdapter<BaseItem>
        get() = otherAdapterLazy.value

    companion object {

        /** Read by Java as a static field; Companion.getInitialIndex() below for the other callers. */
        const val initialIndex: Int = 0

        /**
         * Returns the same value as the constant initialIndex.
         */
        fun getInitialIndex(): Int = initialIndex


        /**
         * Does nothing unless the editor state is a TextSticker. The palette's colours become the
         * text fill, the state is committed, and only then is the editor reset.
         */
        @JvmStatic
        fun applyColor(
            textColorPaletteFragmentEditor: TextColorPaletteFragmentEditor,
            colorPalette: ColorPalette
        ) {
            (textColorPaletteFragmentEditor
                .editorViewModel.stateLiveData.value as? TextSticker)?.apply {
                setTextColor(FillColor.Palette(colorPalette.colors))
                textColorPaletteFragmentEditor.editorViewModel.commitState()
                textColorPaletteFragmentEditor.resetEditor()
            }
        }
    }

    /** Same as findCachedView (the name the editor's dispatchers use). */
    fun findCachedViewById(id: Int): View? = findCachedView(id)
}

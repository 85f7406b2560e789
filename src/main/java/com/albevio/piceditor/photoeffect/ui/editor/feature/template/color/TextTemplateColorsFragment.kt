/*
 * A colour picker for the selected text-template sticker. setupViews loads a resource colour list
 * on an io thread, maps it to list items and passes the result on the main thread to a consumer
 * built on the view model. The two LiveData observers let the list selection follow both the
 * loaded items and the editor's selected item. onColorSelected renders the sticker's template text
 * again with only the colour changed.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.template.color

import android.os.Bundle
import app.adapter.flex.ItemAdapter
import app.editor.callbacks.ErrorLoggingConsumer
import app.editor.callbacks.LiveDataObserver
import app.editor.callbacks.ResultDispatchConsumer
import com.allelix.foto.collagemaker.R
import app.editor.text.EditorTextFragment
import io.reactivex.Single
import io.reactivex.internal.observers.ConsumerSingleObserver
import app.font.model.TextType
import app.collage.item.BaseItem
import app.collage.item.ColorItem
import kotlinx.android.synthetic.main.fragment_feature_text_template_colors.*
import app.callbacks2.EditorDataLoader
import app.callbacks2.ListMapper
import app.gallevan.MultiplexObserver
import recycler.BitmapRecycler
import schedulers.SchedulerHolder
import app.sticker4.StickerItem
import texttemplate.TextTemplateColorsItemClickListener
import texttemplate.TextTemplateColorsViewModel

class TextTemplateColorsFragment : EditorTextFragment<TextTemplateColorsViewModel>(
    R.layout.fragment_feature_text_template_colors,
    TextTemplateColorsViewModel::class.java
) {

    /**
     * Created lazily on first access. setupViews, selectColor and the `adapter` getter all share
     * this one instance.
     */
    val colorAdapter: ItemAdapter<BaseItem> by lazy { ItemAdapter<BaseItem>(null, 3) }

    /** The colour list adapter (the name the layout binding uses). */
    val adapter: ItemAdapter<BaseItem>
        get() = colorAdapter

    override fun onViewCreatedExtra() {
        super.onViewCreatedExtra()
        // Both observers are bound to viewLifecycleOwner, so they stop receiving updates once the
        // fragment's view is destroyed.
        viewModel.items.observe(viewLifecycleOwner, LiveDataObserver(this, 5))
        editorViewModel.selectedItem.observe(viewLifecycleOwner, MultiplexObserver(this, 5))
    }

    override fun setupViews(bundle: Bundle?) {
        // The mode and click listener are set before the adapter is attached to recyclerView.
        colorAdapter.mode = 1
        colorAdapter.setItemClickListener(TextTemplateColorsItemClickListener(this))

        recyclerView.adapter = colorAdapter

        val vm = viewModel
        // fromCallable defers loading until subscribe, and map turns the loaded result into the
        // list of items.
        val colorsState = Single.fromCallable(EditorDataLoader.RESOURCE_COLORS)
        val colorListMapper = colorsState.map(ListMapper.COLOR_LIST)

        val observerScheduler = SchedulerHolder.INSTANCE
        // subscribeOn moves loading and mapping onto the io scheduler. observeOn delivers the
        // result, or the error, on the main scheduler.
        val single = colorListMapper.subscribeOn(observerScheduler.io()).observeOn(observerScheduler.main())

        val observer = ConsumerSingleObserver(ResultDispatchConsumer(vm, 7), ErrorLoggingConsumer.thirdPlain)
        single.subscribe(observer)
        // The observer is handed to the view model as a disposable, so the load can be cancelled
        // there.
        vm.addDisposable(observer)
    }

    // Selects the adapter item whose color matches, or clears the selection when none does.
    fun selectColor(color: Int) {
        // Before the list has loaded there is nothing to select, so the call does nothing.
        val items = viewModel.items.value ?: return
        // Only ColorItem entries are compared, and the first match wins. For items [header, red,
        // red], picking red selects index 1.
        val index = items.indexOfFirst { it is ColorItem && it.color.value == color }
        if (index != -1) {
            colorAdapter.selectPosition(index)
            BitmapRecycler.scrollToCenter(
                recyclerView, index, R.dimen._34sdp, R.dimen._4sdp, R.dimen._42sdp, 32
            )
        } else {
            colorAdapter.clearSelection()
        }
    }

    fun syncSelection() {
        if (viewModel.items.value == null) {
            return
        }
        // Anything other than a StickerItem, including null, leaves the selection as it is.
        val item = editorViewModel.selectedItem.value as? StickerItem ?: return
        selectColor(item.template.color)
    }

    /** The selected sticker changed (MultiplexObserver kind 5): the list follows its colour. */
    fun scrollToSelectedColor() = syncSelection()

    /**
     * Always true, whatever the state.
     */
    fun isSubFeature(): Boolean {
        return true
    }

    companion object {
        /** Companion constant the Java observer reads (MultiplexObserver kind 5). */
        const val defaultValue = 0

        @JvmStatic
        fun onColorSelected(fragment: TextTemplateColorsFragment, color: Int) {
            // Each missing piece ends the call silently. These are a non-sticker selection, a null
            // template, or a typeId that TextType.fromTypeId cannot resolve.
            val item = fragment.editorViewModel.selectedItem.value as? StickerItem ?: return
            val data = item.template ?: return
            val type = TextType.fromTypeId(data.typeId) ?: return
            // Text, variant, type, inversion and line spacing are copied from the current
            // template, so only the colour changes.
            fragment.viewModel.renderText(data.text, data.variant, color, type, data.isInverted, data.lineSpacing)
        }
    }
}

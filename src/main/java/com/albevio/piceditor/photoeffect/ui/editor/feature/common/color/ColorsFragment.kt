/*
 * Shows selectable solid colours and applies the picked one to the editor's selected sticker.
 * setupViews wires the adapter, reads the target stored by createArgs, and loads colours on a
 * background scheduler into an observer kept in the view model's disposables. transitionType
 * decides whether a text sticker gets a text colour or a fill, while bitmap stickers are always
 * filled. restoreSelection finds the sticker's current solid colour through selectColorItem, which
 * then selects and scrolls or clears.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.common.color

import android.os.Bundle
import app.adapter.flex.ItemAdapter
import app.editor.ui.BaseEditorFragment
import app.BitmapSticker
import callbacks.EditorStateObserver
import app.colors.ColorItemClickListener
import app.colors.ColorsViewModel
import com.allelix.foto.collagemaker.R
import errors.ErrorHandlers
import app.editor.handlers.ResultHandler
import app.collage.item.BaseItem
import app.collage.item.ColorItem
import kotlinx.android.synthetic.main.fragment_feature_colors.*
import app.callbacks2.ColorItemsMapper
import app.callbacks2.EditorDataLoader
import observers.ResultObserver
import operators.CombinedObservable
import operators.LoaderObservable
import vj.PickerState
import recycler.BitmapRecycler
import schedulers.SchedulerHolder
import app.model.data.StateColor
import app.sticker3.TextSticker
import updates.StateUpdater
import app.editor.ui.color
import app.editor.ui.commit
import app.editor.ui.current
import app.editor.ui.currentState
import app.editor.ui.fillState
import app.editor.ui.id
import app.editor.ui.setFillColor
import app.editor.ui.setTextColor
import app.editor.ui.textColorState

class ColorsFragment : BaseEditorFragment<ColorsViewModel>(R.layout.fragment_feature_colors, ColorsViewModel::class.java) {

    companion object {
        /**
         * The key must equal the one setupViews reads. A fragment built without these arguments
         * falls back to OnState.
         */
        fun createArgs(type: PickerState): Bundle {
            val bundle = Bundle()
            bundle.putParcelable("extrasTransitionData", type)
            return bundle
        }

        /**
         * Wraps i as a solid colour. With no selected item nothing happens. Otherwise commit and
         * resetEditor run even when the sticker is left unchanged, such as a text sticker under
         * DefaultState or a sticker of another type.
         */
        @JvmStatic
        fun applyColorAt(fragment: ColorsFragment, i: Int) {
            val sticker = fragment.editorViewModel.selectedItem.value ?: return
            val gradientState = StateColor.StateColorSolid(i)
            if (sticker is TextSticker) {
                val type = fragment.transitionType
                if (type == PickerState.OnState) {
                    sticker.setTextColor(gradientState)
                } else if (type == PickerState.OffState) {
                    sticker.setFillColor(gradientState)
                }
            } else if (sticker is BitmapSticker) {
                sticker.applyFill(gradientState)
            }
            fragment.editorViewModel.commit()
            fragment.resetEditor()
        }
    }

    /**
     * Replaced in setupViews from the arguments. restoreSelection may overwrite it with
     * DefaultState for bitmap stickers or OnState for unsupported text targets.
     */
    var transitionType: PickerState = PickerState.OnState

    val adapter: ItemAdapter<BaseItem> by lazy(ColorsAdapterFactory)

    override fun onViewCreatedExtra() {
        viewModel.colorList.observe(viewLifecycleOwner, ResultHandler(this, 6))
        editorViewModel.selectedItem.observe(viewLifecycleOwner, EditorStateObserver(this, 5))
    }

    override fun setupViews(bundle: Bundle?) {
        adapter.selectionMode = 1
        adapter.addClickListener(ColorItemClickListener(this))
        recyclerView.adapter = adapter
        transitionType = arguments?.getParcelable<PickerState>("extrasTransitionData") ?: PickerState.OnState
        val viewModel = viewModel
        // The mapper receives true for every target other than OnState.
        val mapper = ColorItemsMapper(transitionType != PickerState.OnState)
        val schedulers = SchedulerHolder.DEFAULT
        val observer = ResultObserver(StateUpdater(viewModel, 4), ErrorHandlers.INSTANCE)
        CombinedObservable(LoaderObservable(EditorDataLoader.RESOURCE_COLORS), mapper)
            .subscribeOn(schedulers.background())
            .observeOn(schedulers.main())
            .subscribe(observer)
        // Adding the observer to the view model's disposables keeps it with that model's other
        // subscriptions.
        viewModel.disposables.add(observer)
    }

    /**
     * Finds the first ColorItem whose colour id equals i. position counts every item, so it is the
     * adapter position: for [other item, colour id 3, colour id 7] and i = 7 the index is 2. No
     * match gives -1, which clears the selection, while an unloaded list returns without touching
     * it.
     */
    fun selectColorItem(i: Int) {
        val list = viewModel.colorList.value ?: return
        var index = -1
        val iterator = list.iterator()
        var position = 0
        while (true) {
            if (!iterator.hasNext()) {
                break
            }
            val item = iterator.next()
            if (item is ColorItem && item.color.id() == i) {
                index = position
                break
            }
            position++
        }
        scrollToItem(index)
    }

    /**
     * -1 means no match and clears the selection. Any other index is selected first and then
     * scrolled to.
     */
    fun scrollToItem(i: Int) {
        if (i != -1) {
            adapter.selectAt(i)
            BitmapRecycler.scrollTo(recyclerView, i, R.dimen._34sdp, R.dimen._4sdp)
        } else {
            adapter.clearSelection()
        }
    }

    fun restoreSelection() {
        viewModel.colorList.value ?: return
        val sticker = editorViewModel.selectedItem.value ?: return
        var gradientState: StateColor.StateColorSolid? = null
        // i stays 0 when the current colour is missing or not solid, because as? gives null for
        // gradient states. That 0 is still looked up as a colour id.
        var i = 0
        if (sticker is TextSticker) {
            val type = transitionType
            if (type == PickerState.OnState) {
                gradientState = sticker.state.textColorState() as? StateColor.StateColorSolid
                if (gradientState != null) {
                    i = gradientState.color()
                }
            } else if (type == PickerState.OffState) {
                gradientState = sticker.state.fillState().current() as? StateColor.StateColorSolid
                if (gradientState != null) {
                    i = gradientState.color()
                }
            } else {
                // Unsupported target for a text sticker: fall back to the text color without a selection
                transitionType = PickerState.OnState
            }
        } else if (sticker is BitmapSticker) {
            // A bitmap sticker always takes a fill, so the target is forced to DefaultState
            // whatever the arguments said.
            transitionType = PickerState.DefaultState
            gradientState = sticker.state.currentState() as? StateColor.StateColorSolid
            if (gradientState != null) {
                i = gradientState.color()
            }
        }
        selectColorItem(i)
    }

    /** Selects the selected sticker's colour again (after the list or the sticker changed). */
    fun refreshSelection() = restoreSelection()

}

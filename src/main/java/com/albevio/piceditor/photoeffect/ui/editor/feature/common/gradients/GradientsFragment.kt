/*
 * Lists code-based and image-based gradients and applies a chosen StateColor to the editor's
 * selected sticker. setupViews wires the adapter, reads the target stored by createArgs, and runs
 * GradientLoader on a background scheduler into an observer kept in the view model's disposables.
 * onViewCreatedExtra observes the list, the selected item and selection events. applyGradient,
 * reached directly or through onFillSelected, sets the text colour or fill per transitionType,
 * then commits and resets the editor. restoreSelection looks up the sticker's current state in the
 * list and selects it or clears the selection.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.common.gradients

import android.os.Bundle
import app.adapter.flex.ItemAdapter
import app.editor.ui.BaseEditorFragment
import app.BitmapSticker
import app.editor.callbacks.EditorLiveDataObserver
import callbacks.ListStateObserver
import com.allelix.foto.collagemaker.R
import app.gallevan.StateConsumer
import app.callbacks.CallbackAdapter
import gradientmodel.GradientClickListener
import gradientmodel.GradientErrorHandler
import gradientmodel.GradientsViewModel
import app.collage.item.BaseItem
import app.collage.item.GradientColorItem
import app.collage.item.GradientImageItem
import kotlinx.android.synthetic.main.fragment_feature_gradients.*
import app.callbacks2.GradientLoader
import observers.ResultObserver
import operators.LoaderObservable
import vj.PickerState
import recycler.BitmapRecycler
import schedulers.SchedulerHolder
import app.model.data.StateColor
import app.sticker3.TextSticker
import app.editor.ui.code
import app.editor.ui.commit
import app.editor.ui.current
import app.editor.ui.currentState
import app.editor.ui.fillState
import app.editor.ui.id
import app.editor.ui.imageId
import app.editor.ui.setFillColor
import app.editor.ui.setTextColor
import app.editor.ui.textColorState

class GradientsFragment :
    BaseEditorFragment<GradientsViewModel>(R.layout.fragment_feature_gradients, GradientsViewModel::class.java) {

    companion object {
        /** The companion as the Java observers read it (`GradientsFragment.companion`). */
        @JvmField
        val companion: Companion = this

        /**
         * The key must equal the one setupViews reads. Missing arguments fall back to OnState.
         */
        fun createArgs(type: PickerState): Bundle {
            val bundle = Bundle()
            bundle.putParcelable("extrasTransitionData", type)
            return bundle
        }
    }

    /**
     * restoreSelection may overwrite this with DefaultState for a bitmap sticker or OnState for an
     * unsupported text target.
     */
    var transitionType: PickerState = PickerState.OnState

    val adapter: ItemAdapter<BaseItem> by lazy(GradientsAdapterFactory)

    override fun onViewCreatedExtra() {
        viewModel.gradientList.observe(viewLifecycleOwner, ListStateObserver(this, 7))
        editorViewModel.selectedItem.observe(viewLifecycleOwner, EditorLiveDataObserver(this, 5))
        viewModel.selectionEvent.observe(viewLifecycleOwner, CallbackAdapter(this, 5))
    }

    override fun setupViews(bundle: Bundle?) {
        adapter.selectionMode = 1
        adapter.addClickListener(GradientClickListener(this))
        recyclerView.adapter = adapter
        transitionType = arguments?.getParcelable<PickerState>("extrasTransitionData") ?: PickerState.OnState
        val viewModel = viewModel
        val schedulers = SchedulerHolder.DEFAULT
        val observer = ResultObserver(StateConsumer(viewModel, 2), GradientErrorHandler.INSTANCE)
        LoaderObservable(GradientLoader())
            .subscribeOn(schedulers.background())
            .observeOn(schedulers.main())
            .subscribe(observer)
        viewModel.disposables.add(observer)
    }

    /**
     * Accepts any StateColor, solid or gradient. With no selected item nothing happens. Otherwise
     * commit and resetEditor run even if the sticker was left unchanged, as for a text sticker
     * under DefaultState.
     */
    fun applyGradient(state: StateColor) {
        val sticker = editorViewModel.selectedItem.value ?: return
        if (sticker is TextSticker) {
            val type = transitionType
            if (type is PickerState.OnState) {
                sticker.setTextColor(state)
            } else if (type is PickerState.OffState) {
                sticker.setFillColor(state)
            }
        } else if (sticker is BitmapSticker) {
            sticker.applyFill(state)
        }
        editorViewModel.commit()
        resetEditor()
    }

    /** A fill loaded for the panel (CallbackAdapter kind 5): a gradient is applied to the sticker. */
    fun onFillSelected(fill: fills.FillType) {
        // Any other FillType is ignored, with no commit.
        if (fill is fills.FillType.Gradient) applyGradient(fill.gradient)
    }

    fun scrollToItem(i: Int) {
        if (i != -1) {
            adapter.selectAt(i)
            // Unlike the colour panel, three dimension resources are passed here.
            BitmapRecycler.scrollTo(recyclerView, i, R.dimen._34sdp, R.dimen._4sdp, R.dimen._42sdp)
        } else {
            adapter.clearSelection()
        }
    }

    fun restoreSelection() {
        // Returns without touching the selection until the list has loaded and an item is
        // selected.
        val list = viewModel.gradientList.value ?: return
        val sticker = editorViewModel.selectedItem.value ?: return
        var gradientState: StateColor? = null
        if (sticker is TextSticker) {
            val type = transitionType
            gradientState = when {
                type == PickerState.OnState -> {
                    sticker.state.textColorState()
                }
                type == PickerState.OffState -> {
                    sticker.state.fillState().current()
                }
                else -> {
                    // Unsupported target for a text sticker: fall back to the text color without a selection
                    transitionType = PickerState.OnState
                    null
                }
            }
        } else if (sticker is BitmapSticker) {
            transitionType = PickerState.DefaultState
            gradientState = sticker.state.currentState()
        }
        // A null state, from an unsupported text target or a sticker of neither type, skips the
        // search and clears the selection.
        if (gradientState != null) {
            val iterator = list.iterator()
            var index = -1
            var i = 0
            while (true) {
                if (!iterator.hasNext()) {
                    break
                }
                val item = iterator.next()

                // Code gradients match GradientColorItems by code, and image gradients match
                // GradientImageItems by image id; a solid colour never matches. i counts every
                // item, so for [image id 4, code gradient] and an image state with id 4 the index
                // is 0.
                val matches = when {
                    (gradientState is StateColor.StateColorGradientCode &&
                            item is GradientColorItem &&
                            gradientState.code() == item.gradient.code()) -> true
                    (gradientState is StateColor.StateColorGradientImage &&
                            item is GradientImageItem &&
                            gradientState.imageId() == item.image.id()) -> true
                    else -> false
                }

                if (matches) {
                    index = i
                    break
                }
                i++
            }
            // A hit scrolls there and returns early, so the clearing below does not undo it.
            if (index != -1) {
                scrollToItem(index)
                return
            }
        }
        adapter.clearSelection()
    }

}

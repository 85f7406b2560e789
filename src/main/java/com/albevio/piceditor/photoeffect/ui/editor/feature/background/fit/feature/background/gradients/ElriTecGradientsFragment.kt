package com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.gradients

import app.editor.ui.getViewModel
import android.os.Bundle
import app.adapter.flex.ItemAdapter
import app.callbacks2.AssetLoader
import app.collage.item.BaseItem
import app.editor.elritec.EditorCallback as ResultConsumer
import app.editor.callbacks.LiveDataObserver
import app.editor.gradient.GradientClickListener
import app.editor.gradient.GradientViewModel
import app.editor.handlers.EditorDispatcher
import errors.ErrorHandlers as LoadErrorConsumer
import app.gallevan.EditorViewModel
import app.gallevan.ElriTecEffect
import app.gallevan.MultiplexObserver
import recycler.BitmapRecycler
import schedulers.SchedulerHolder
import app.viewmodelbase.BaseViewModelFragment
import com.allelix.foto.collagemaker.R
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFromCallable
import kotlinx.android.synthetic.main.fragment_fit_background_gradient.*

class ElriTecGradientsFragment :
    BaseViewModelFragment<GradientViewModel>(
        layoutId = R.layout.fragment_fit_background_gradient,
        viewModelClass = GradientViewModel::class.java
    ) {
    val adapter by lazy { ItemAdapter<BaseItem>() }

    override fun onViewCreatedExtra() {
        // Bound to viewLifecycleOwner so these observers detach when the view is destroyed and
        // reattach on recreation.
        getSharedViewModel().updates.observe(viewLifecycleOwner, EditorDispatcher(this, 2))
        getViewModel().items.observe(viewLifecycleOwner, LiveDataObserver(this, 2))
        getViewModel().events.observe(viewLifecycleOwner, MultiplexObserver(this, 1))
    }


    override fun setupViews(savedInstanceState: Bundle?) {
        adapter.selectionMode = 1
        adapter.setListener(GradientClickListener(this))
        recyclerView.adapter = adapter
        // Seeds this screen's selection from the shared view model's selected effect, so
        // dispatchSelection has a gradient before any tap.
        getViewModel().dataState.setValue(getSharedViewModel().selectedEffect.value as? ElriTecEffect)
        val viewModel = getViewModel()
        val observer = ConsumerSingleObserver(ResultConsumer(viewModel, 1), LoadErrorConsumer)
        SingleFromCallable(AssetLoader(0))
            .subscribeOn(SchedulerHolder.workScheduler())
            .observeOn(SchedulerHolder.resultScheduler())
            .subscribe(observer)
        // The view model's disposables own the load subscription, so its lifetime follows the view
        // model, not the view.
        viewModel.disposables.add(observer)
    }


    fun dispatchSelection() {
        // No gradient in state yet means nothing is dispatched.
        val gradient = getViewModel().dataState.value ?: return
        getSharedViewModel().dispatch(EditorViewModel.Change.Gradient(gradient))
    }

    fun scrollToPosition(position: Int) {
        adapter.select(position)
        recyclerView.apply {
            BitmapRecycler.scrollToCenter(this, position, R.dimen._34sdp, R.dimen._4sdp, R.dimen._42sdp)
        }
    }

    /**
     * Marks the gradient at [position] (LiveDataObserver kind 2, once the items are loaded); -1 means
     * no gradient matches the current effect, so the selection is cleared.
     */
    fun setSelectedPosition(position: Int) {
        if (position == -1) adapter.clearSelection() else scrollToPosition(position)
    }

    /**
     * Called when the shared editor view model reports the gradient it took (its updates event,
     * through EditorDispatcher kind 2). The pick is already applied and the list already shows it,
     * so the panel stays open for further picks.
     */
    fun onCloseRequested() {
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

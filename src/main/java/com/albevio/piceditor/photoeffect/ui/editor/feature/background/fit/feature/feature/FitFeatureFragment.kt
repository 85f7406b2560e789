/*
 * Lists the canvas features and preselects BACKGROUND. The features are loaded off the main thread
 * from DecorLoader.FEATURES and passed to the view model, and the fragment observes the view
 * model's item list. The observer is registered with the view model so the load is disposed along
 * with it.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.feature

import android.os.Bundle
import app.adapter.flex.ItemAdapter
import app.callbacks2.DecorLoader
import app.collage.item.FeatureItem
import app.collage.sizepicker.FeatureEventConsumer
import app.editor.callbacks.EventDispatchConsumer
import app.feature.CanvasFeature
import app.dorverel.ErrorLogger
import editor.callbacks.FragmentNav
import editor.callbacks.findNavControllerInFragment
import app.editor.ui.getViewModel
import schedulers.SchedulerHolder
import app.viewmodelbase.BaseViewModelFragment
import com.allelix.foto.collagemaker.R
import editor.fit.FitItemClickListener
import editor.fit.FitStateViewModel
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFromCallable
import kotlinx.android.synthetic.main.fragment_fit_features.*

class FitFeatureFragment :
    BaseViewModelFragment<FitStateViewModel>(
        layoutId = R.layout.fragment_fit_features,
        viewModelClass = FitStateViewModel::class.java,
    ) {
    // Looked up on first access, not at construction, so it should be used only once the
    // fragment's views exist.
    private val navController by lazy {
        findNavControllerInFragment(R.id.navFeatures)
    }

    val adapter by lazy { ItemAdapter<FeatureItem>() }

    override fun onViewCreatedExtra() {
        getViewModel().items.observe(viewLifecycleOwner, FeatureEventConsumer(this, 4))
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        adapter.selectionMode = 1
        adapter.setListener(FitItemClickListener(this))
        // The selection is set by id before any items are attached. The enum ordinal serves as the
        // id, so reordering CanvasFeature changes which item starts selected.
        adapter.selectId(CanvasFeature.BACKGROUND.ordinal)
        recyclerViewFeature.adapter = adapter

        val viewModel = getViewModel()
        val observer = ConsumerSingleObserver(EventDispatchConsumer(viewModel, 2), ErrorLogger.ERROR_0)
        SingleFromCallable(DecorLoader.FEATURES)
            .subscribeOn(SchedulerHolder.workScheduler())
            .observeOn(SchedulerHolder.resultScheduler())
            .subscribe(observer)
        viewModel.addDisposable(observer)
    }


    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Gives code that holds the fragment access to its private navigation controller.
         */
        fun getNavController(fragment: FitFeatureFragment) = fragment.navController
    }
}

/*
 * Shows a GPUImage preview of a static bitmap and lets the user stack adjust filters on it.
 * setupViews closes the screen when sourceBitmap is null. Otherwise it rebuilds filters from the
 * transition data, then loads the adjust items off the main thread and publishes them to
 * viewModel.filters. activeFilters holds one filter per adjust type: addEffect and selectFilter
 * replace an entry, and applyFilters rebuilds the whole GPUImage filter group from the map.
 * sourceBitmap must be set before this activity starts.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.adjust

import app.adapter.flex.ItemAdapter
import adjust.AdjustFilterClickListener
import adjust.AdjustFilterTransitionData
import adjust.AdjustFilterViewModel
import adjust.AdjustFilterListObserver as EditorEventObserver
import adjust.FilterStateData
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.dialog.base.ViewModelActivity
import filterlists.ColorLists
import com.allelix.foto.collagemaker.R
import io.reactivex.internal.observers.ConsumerSingleObserver as ResultConsumer
import app.dialog.ui.ConfirmDialog
import adjust.AdjustFilterEventObserver as ObserverDispatch
import errors.ErrorHandlers
import app.adjust.AdjustType
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import app.collage.item.FilterAdjustItem
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.GPUImageView
import listeners.BackClickListener
import app.model.Effect
import presets.PresetLoader
import presets.PresetMapper
import schedulers.SchedulerHolder
import singles.MappedSingle
import singles.ValueSingle

internal class AdjustFilterActivity : ViewModelActivity<AdjustFilterViewModel>(
    R.layout.activity_adjust_filter,
    AdjustFilterViewModel::class.java
) {

    /**
     * Lazy, so the intent is read on first use; null when the extra is missing or has another
     * type, and then no filters are restored.
     */
    private val transitionData: AdjustFilterTransitionData? by lazy {
        intent.getParcelableExtra<Parcelable>("extrasTransitionData") as? AdjustFilterTransitionData
    }

    /**
     * A LinkedHashMap fixes the order in which applyFilters chains the filters. Putting an
     * existing type again replaces its filter but keeps its first position.
     */
    private val activeFilters: MutableMap<AdjustType, FilterStateData> = LinkedHashMap()

    /** The same map as activeFilters, for the Java observer of viewModel.events (ObserverDispatch kind 1). */
    @JvmField
    val filters: MutableMap<AdjustType, FilterStateData> = activeFilters

    private val adapter by lazy {
        ItemAdapter<FilterAdjustItem>()
    }

    /**
     * Both LiveData observers are tied to this activity's lifecycle, so they stop receiving values
     * once it is destroyed.
     */
    override fun onBindingReady() {
        viewModel.filters.observe(
            this,
            EditorEventObserver(this, 0)
        )
        viewModel.events.observe(
            this,
            ObserverDispatch(this, 1)
        )
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.toolbar)!!.run {
            setSupportActionBar(this)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            setNavigationIcon(R.drawable.ic_back_editor)
            setNavigationOnClickListener(
                BackClickListener(this@AdjustFilterActivity, 5)
            )
        }


        adapter.mode = 1
        adapter.setOnItemClickListener(
            AdjustFilterClickListener(
                this
            )
        )

        findViewById<RecyclerView>(R.id.recyclerView)!!.run {
            // Without an item animator, item changes such as selectItem redraw without change
            // animations.
            itemAnimator = null
            adapter = this@AdjustFilterActivity.adapter
        }

        val bitmap = sourceBitmap
        // finish() only schedules closing, so the else branch is what keeps the rest of setup from
        // running without an image.
        if (bitmap == null) {
            finish()
        } else {
            // Restore the filters handed over in the transition data
            transitionData?.let { data ->
                data.filters.forEach {
                    // Types whose filter cannot be created, or whose filter value is null, are
                    // skipped, so they are missing from activeFilters.
                    ColorLists.provider.createFilter(
                        context = this,
                        filterName = it.type.key,
                        progress = it.adjustProgress
                    )?.value?.let { filter ->
                        activeFilters[it.type] = FilterStateData(it, filter)
                    }
                }
                // The restored filters are applied before setImage below.
                applyFilters(true)
            }
            findViewById<GPUImageView>(R.id.gpuImageView)!!.apply {
                // The view ratio is width over height; for example, a 1200x800 bitmap gives 1.5.
                setRatio(bitmap.width.toFloat() / bitmap.height)
                setScaleType(GPUImage.ScaleType.CENTER_INSIDE)
                setImage(bitmap)
            }

            val callbackList = ColorLists()

            // Load the adjust items and publish them to the view model
            val observer = ResultConsumer<List<FilterAdjustItem>>({
                viewModel.filters.value = it
            }, ErrorHandlers)
            // Loading and mapping run on the io scheduler. The result is delivered on main, so
            // setting the LiveData value in the consumer happens on the main thread.
            MappedSingle(ValueSingle(PresetLoader), PresetMapper(callbackList, 0))
                .subscribeOn(SchedulerHolder.io())
                .observeOn(SchedulerHolder.main())
                .subscribe(observer)
            // Registering the observer with the view model lets the subscription be disposed
            // together with the view model's other disposables.
            viewModel.disposables.add(observer)
        }
    }

    /** Java name of addEffect (ObserverDispatch kind 1). */
    fun addFilter(effect: Effect.AdjustEffect, updateImage: Boolean) = addEffect(effect, updateImage)

    fun findCachedView(id: Int): View? = findViewById(id)

    /** The adjust list's adapter (AdjustFilterListObserver). */
    fun filterAdapter(): ItemAdapter<FilterAdjustItem> = adapter

    /**
     * Does nothing when no filter can be created for the type. With updateImage false, the filter
     * group is still replaced, but no render is requested.
     */
    fun addEffect(effect: Effect.AdjustEffect, updateImage: Boolean) {
        ColorLists.provider.createFilter(
            context = this,
            filterName = effect.type.key,
            progress = effect.adjustProgress
        )?.value?.let {
            activeFilters[effect.type] = FilterStateData(effect, it)
            applyFilters(updateImage)
        }
    }

    /**
     * Positions whose item is not a FilterAdjustItem are ignored. An already active type reuses
     * its stored effect, so its last progress is kept instead of the item's default.
     */
    fun selectFilter(position: Int) {
        val item = adapter.getItem(position) as? FilterAdjustItem ?: return
        val effect = activeFilters[item.adjust.type]?.item ?: item.adjust
        addEffect(effect, true)
        viewModel.selectedFilter.value =
            AdjustFilterViewModel.SelectedFilter(effect, position)
        adapter.selectItem(position)
    }

    fun applyFilters(updateImage: Boolean) {
        findViewById<GPUImageView>(R.id.gpuImageView)!!.apply {
            setFilter(
                GPUImageFilterGroup(null).apply {
                    // A plain GPUImageFilter keeps the group from being empty when no adjust is
                    // active.
                    if (activeFilters.isEmpty()) {
                        addFilter(GPUImageFilter())
                    }
                    activeFilters.values
                        .forEach {
                            addFilter(it.filter)
                        }
                }
            )
            if (updateImage) {
                requestRender()
            }
        }
    }

    /**
     * Back never closes the screen directly. Only confirming the dialog finishes it; cancelling
     * leaves all filters in place.
     */
    override fun onBackPressed() {
        ConfirmDialog.FACTORY
            .builder(this).run {
                setTitle(R.string.confirm_exit)
                setMessage(R.string.message_confirm_cancel)
                confirmText = (getString(R.string.dlg_sure))
                cancelText = getString(R.string.cancel)
                listener = object : ConfirmDialog.ConfirmListener() {
                    override fun onConfirm() {
                        finish()
                    }
                }
                build()
            }.showIfNotShown(supportFragmentManager)
    }

    override fun getRootView(): View
        = findViewById<LinearLayout>(R.id.contentView)!!

    companion object {
        /** Image to adjust; the screen closes when it is not set. */
        var sourceBitmap: Bitmap? = null
    }
}

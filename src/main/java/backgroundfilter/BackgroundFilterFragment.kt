/*
 * Shows a selectable list of filter items for the current image background and keeps the list's
 * selection in step with the editor's applied filter effect. setupViews loads the items on the IO
 * scheduler with LoadFilterItems and writes them into the view model's items; onViewCreatedExtra
 * observes those items to fill the adapter. A change in sticker state calls scrollToSelected to
 * highlight and center the matching item. ItemClickListener starts an adjust screen with request
 * code 107, and onActivityResult renders the returned effect, stores its progress and then reloads
 * the items. Every subscription is added to the view model's disposables.
 */
package backgroundfilter

import app.adapter.flex.ItemAdapter
import adjust.AdjustGlitchResult
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.allelix.foto.collagemaker.R
import app.editor.effects.Background.ImageBackground
import app.editor.effects.ImageEffect
import recycler.scrollToCenter as scroll
import app.model2.FilterType
import app.collage.item.BaseItem
import app.collage.item.FilterGlitchItem
import app.collage.item.FilterItem
import loaders.LoadFilterItems
import app.callbacks2.PatternLoader as LoadFilterProgress
import app.callbacks2.ItemValueSetter as UpdateFilterProgress
import schedulers.SchedulerHolder as SchedulerProvider
import app.editor.ui.BaseEditorFragment

class BackgroundFilterFragment : BaseEditorFragment<BackgroundFilterViewModel>(
    fragmentId = R.layout.fragment_feature_background_filter_item,
    viewModelClass = BackgroundFilterViewModel::class.java
) {

    /**
     * Reads an ordinal from the "extrasTransitionData" argument and uses it as an index into
     * FilterType.values(). Missing arguments give index 0, and an index outside the enum's range
     * throws.
     */
    private val filterType by lazy {
        FilterType.values()[arguments?.getInt("extrasTransitionData") ?: 0]
    }

    /**
     * A single lazily created adapter, which ItemClickListener reaches through getItemAdapter.
     */
    private val adapter by lazy {
        ItemAdapter<BaseItem>()
    }

    override fun onViewCreatedExtra() {
        // Any change to the applied effect re-runs the selection match, so a filter chosen
        // elsewhere is highlighted here too.
        editorViewModel.stickerState.observe(viewLifecycleOwner, Observer {
            scrollToSelected()
        })
        // Each emitted list replaces the adapter's items.
        viewModel.items.observe(viewLifecycleOwner, Observer { items ->
            getItemAdapter().setItems(items)
        })
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Without an image background, nothing is set up: no click listener, no adapter on the
        // list and no load.
        val selectedId = getSelectedId() ?: return
        getItemAdapter().apply {
            selectionMode = 1
            itemClickListener = ItemClickListener(this@BackgroundFilterFragment)
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = getItemAdapter()
        }
        val viewModel = viewModel
        // The loaded list arrives on the main thread and is written into items, which triggers the
        // observer that fills the adapter. Errors are only printed.
        val observer = io.reactivex.internal.observers.ConsumerSingleObserver<List<BaseItem>>({ viewModel.items.value = it }, { it.printStackTrace() })
        io.reactivex.internal.operators.single.SingleFromCallable(LoadFilterItems(filterType, selectedId))
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.main())
            .subscribe(observer)
        viewModel.disposables.add(observer)
    }

    override fun isBackgroundFilterEditor(): Boolean {
        return true
    }

    /**
     * Gives the background's image file path, or null when the background is not an
     * ImageBackground. The path serves as the selected id passed to LoadFilterItems.
     */
    fun getSelectedId(): String? {
        return (editorViewModel.backgroundState.value as? ImageBackground)?.imageFilePath
    }

    fun scrollToSelected() {
        // Does nothing until the items have been loaded.
        val items = viewModel.items.value ?: return
        // When the applied effect is not a filter effect, no item can match, so the selection is
        // cleared.
        val sticker = (this@BackgroundFilterFragment.editorViewModel.stickerState.value as? ImageEffect.FilterEffect) ?: kotlin.run {
            getItemAdapter().clearSelection()
            return
        }
        // Each item's path is passed through the function for its item kind and compared with the
        // effect id. The first match wins.
        val index = items.indexOfFirst { item ->
            item is FilterItem && androidx.activity.f_2.d(item.data.path) == sticker.effectId ||
                    item is FilterGlitchItem && androidx.activity.e_2.c(item.data.path) == sticker.effectId
        }
        if (index == -1) {
            getItemAdapter().clearSelection()
            return
        }
        getItemAdapter().selectAt(index)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolls the list to the matched index and passes two dimension resources to the scroll
        // helper.
        recyclerView.scroll(index, R.dimen._51sdp, R.dimen._5sdp)
    }

    fun getItemAdapter(): ItemAdapter<BaseItem> {
        return adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with data under request 107 is handled, which is the code
        // ItemClickListener starts the adjust screen with.
        if (resultCode != Activity.RESULT_OK || data == null ||  requestCode != 107) return
        val extraData = (data.getParcelableExtra<AdjustGlitchResult?>("extrasAdjustGlitch") ?: return)
        // The adjusted effect is rendered right away, before the progress is stored and the list
        // reloads.
        editorViewModel.renderBitmap(ImageEffect.FilterEffect(extraData.id, extraData.progress))
        // If the background is no longer an image, the method returns here. The effect stays
        // rendered, but the progress is not stored and the list is not reloaded.
        val selectedId = getSelectedId() ?: return
        val viewModel = viewModel
        val type = filterType
        // store the adjusted progress first, then reload the items
        val saveProgress = io.reactivex.internal.operators.completable.CompletableFromSingle(io.reactivex.internal.operators.single.SingleMap(io.reactivex.internal.operators.single.SingleFromCallable(LoadFilterProgress.INSTANCE), UpdateFilterProgress(extraData.progress, extraData.id)))
        val observer = io.reactivex.internal.observers.ConsumerSingleObserver<List<BaseItem>>({ viewModel.items.value = it }, { it.printStackTrace() })
        // LoadFilterItems runs only after saveProgress completes. If saving fails, the error goes
        // to the observer and the items keep their old value.
        io.reactivex.internal.operators.single.SingleDelayWithCompletable(io.reactivex.internal.operators.single.SingleFromCallable(LoadFilterItems(type, selectedId)), saveProgress)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.main())
            .subscribe(observer)
        viewModel.disposables.add(observer)
    }

    companion object {
        /** The companion under the name Java callers read it by. */
        @JvmField
        val companion: Companion = this
    }
}

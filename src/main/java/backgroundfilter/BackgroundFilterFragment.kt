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
import ext.scroll
import app.model2.FilterType
import app.collage.item.BaseItem
import app.collage.item.FilterGlitchItem
import app.collage.item.FilterItem
import loaders.LoadFilterItems
import loaders.LoadFilterProgress
import loaders.UpdateFilterProgress
import schedulers.SchedulerProvider
import app.editor.ui.BaseEditorFragment

class BackgroundFilterFragment : BaseEditorFragment<BackgroundFilterViewModel>(
    layout = R.layout.fragment_feature_background_filter_item,
    viewModelClass = BackgroundFilterViewModel::class.java
) {

    private val filterType by lazy {
        // The argument holds a FilterType ordinal. If it is missing, the first constant is used.
        // An out-of-range value throws.
        FilterType.values()[arguments?.getInt("extrasTransitionData") ?: 0]
    }

    private val adapter by lazy {
        ItemAdapter<BaseItem>()
    }

    override fun onViewCreatedExtra() {
        editorViewModel.stickerState.observe(viewLifecycleOwner, Observer {
            scrollToSelected()
        })
        // Each emitted list is inserted at the top of the adapter.
        viewModel.items.observe(viewLifecycleOwner, Observer { items ->
            getItemAdapter().addAll(0, items)
        })
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Without an image background there is nothing to filter, so the list is never loaded.
        val selectedId = getSelectedId() ?: return
        getItemAdapter().apply {
            selectionMode = 1
            itemClickListener = ItemClickListener(this@BackgroundFilterFragment)
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = getItemAdapter()
        }
        // Captured once so the callbacks write to this view model instance.
        val viewModel = viewModel
        val observer = fn.f_2<List<BaseItem>>({ viewModel.items.value = it }, { it.printStackTrace() })
        // Loads on the io scheduler and delivers on main. The observer is also registered with the
        // view model's disposables.
        kn.k_2(LoadFilterItems(filterType, selectedId))
            .n(SchedulerProvider.io())
            .j(SchedulerProvider.main())
            .a(observer)
        viewModel.disposables.a(observer)
    }

    override fun isBackgroundFilterEditor(): Boolean {
        return true
    }

    fun getSelectedId(): String? {
        return (editorViewModel.backgroundState.value as? ImageBackground)?.imageFilePath
    }

    fun scrollToSelected() {
        // Nothing can be selected until the items have loaded.
        val items = viewModel.items.value ?: return
        // Any sticker state other than a filter effect clears the selection.
        val sticker = (this@BackgroundFilterFragment.editorViewModel.stickerState.value as? ImageEffect.FilterEffect) ?: kotlin.run {
            getItemAdapter().clearSelection()
            return
        }
        // Plain and glitch filters derive their effect id from the path with different functions,
        // so each type is compared with its own function.
        val index = items.indexOfFirst { item ->
            item is FilterItem && androidx.activity.f_2.d(item.data.path) == sticker.effectId ||
                    item is FilterGlitchItem && androidx.activity.e_2.c(item.data.path) == sticker.effectId
        }
        // If no item matches the current effect, the selection is cleared rather than kept stale.
        if (index == -1) {
            getItemAdapter().clearSelection()
            return
        }
        getItemAdapter().selectAt(index)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolls using the item size and spacing dimensions so the selected item comes into view.
        recyclerView.scroll(index, R.dimen._51sdp, R.dimen._5sdp)
    }

    fun getItemAdapter(): ItemAdapter<BaseItem> {
        return adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the glitch-adjust screen are handled here. It is started with request
        // code 107 by ItemClickListener.
        if (resultCode != Activity.RESULT_OK || data == null ||  requestCode != 107) return
        val extraData = (data.getParcelableExtra<AdjustGlitchResult?>("extrasAdjustGlitch") ?: return)
        // The adjusted effect is rendered right away, before the progress is saved and the list is
        // reloaded.
        editorViewModel.renderBitmap(ImageEffect.FilterEffect(extraData.id, extraData.progress))
        val selectedId = getSelectedId() ?: return
        val viewModel = viewModel
        val type = filterType
        // store the adjusted progress first, then reload the items
        val saveProgress = gn.d_2(kn.m_2(kn.k_2(LoadFilterProgress), UpdateFilterProgress(extraData.progress, extraData.id)))
        val observer = fn.f_2<List<BaseItem>>({ viewModel.items.value = it }, { it.printStackTrace() })
        kn.b_2(kn.k_2(LoadFilterItems(type, selectedId)), saveProgress)
            .n(SchedulerProvider.io())
            .j(SchedulerProvider.main())
            .a(observer)
        viewModel.disposables.a(observer)
    }

    companion object
}

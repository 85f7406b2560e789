package com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.detail

import android.os.Bundle
import app.model2.Tier as PurchaseType
import com.allelix.foto.collagemaker.R
import app.collage.item.LayerColorItem as CustomLayerItem
import app.collage.item.BaseItem as EditorItem
import app.collage.item.LayerImageItem as PresetLayerItem
import app.editor.effects.StateBackgroundLayer as BackgroundLayerState
import app.editor.effects.StateBackgroundLayer.LayerContent as LayerAction
import recycler.scrollToCenter as smoothScrollToItem
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.backgroundLayer
import app.editor.ui.BaseEditorFragment
import io.reactivex.internal.observers.ConsumerSingleObserver
import app.adapter.flex.ItemAdapter
import java.util.concurrent.Callable
import io.reactivex.internal.operators.single.SingleFromCallable
import kotlinx.android.synthetic.main.fragment_feature_background_layer_detail.*
import app.welrerio.WelreRioViewModel
import billing.PremiumBilling as PremiumChecker
import schedulers.SchedulerHolder
import io.reactivex.Single

class WelreRioFragment :
    BaseEditorFragment<WelreRioViewModel>(
        R.layout.fragment_feature_background_layer_detail,
        WelreRioViewModel::class.java
    ) {
    val adapter by lazy { ItemAdapter<EditorItem>() }

    /**
     * Falls back to "colors" when no argument is given. refreshPremiumState compares this id with
     * the editor's selected category.
     */
    val categoryId: String by lazy {
        arguments?.getString("extrasTransitionData")
            ?: "colors"
    }

    /**
     * Only reacts to a completed purchase. It passes false, so the unlock still goes through the
     * category check in refreshPremiumState.
     */
    override fun onLiveDataChanged() {
        if (PremiumChecker.isPremiumPurchased()) {
            refreshPremiumState(false)
        }
    }

    override fun onViewCreatedExtra() {
        viewModel.layerItems.observe(viewLifecycleOwner) { items ->
            adapter.setItems(items)
            // Selection is looked up in the loaded list, so scrolling has to wait until the items
            // arrive. Before that, scrollToSelectedItem returns early.
            scrollToSelectedItem()
        }

        viewModel.premiumEvent.observe(viewLifecycleOwner) { isPurchased: Boolean ->
            refreshPremiumState(isPurchased)
        }

        editorViewModel.layerListChanged.observe(viewLifecycleOwner) {
            // Rebinds every row when the editor's layer list changes.
            adapter.notifyDataSetChanged()
        }

        editorViewModel.backgroundLayer.observe(viewLifecycleOwner) {
            scrollToSelectedItem()
        }

        editorViewModel.premiumChanged.observe(viewLifecycleOwner) {
            refreshPremiumState(false)
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        adapter.selectionMode = 1
        adapter.setOnItemClickListener { item ->
            when (item) {
                is PresetLayerItem -> submitLayerAction(LayerAction.LayerImage(item.preset.id, item.preset.path))
                is CustomLayerItem -> submitLayerAction(LayerAction.LayerColor(item.value))
            }
        }

        recyclerView.adapter = adapter

        // Copied into locals so the Callable captures the values read here, including the lazily
        // resolved categoryId, rather than reading fragment properties later.
        val viewModel = viewModel
        val categoryId = categoryId
        val single: Single<List<EditorItem>> = SingleFromCallable(Callable { viewModel.loadLayerItems(categoryId) })
            .subscribeOn(SchedulerHolder.io())
            .observeOn(SchedulerHolder.main())
        val observer = ConsumerSingleObserver<List<EditorItem>>(
            { items -> viewModel.layerItems.value = items },
            { error -> error.printStackTrace() }
        )
        single.subscribe(observer)
        viewModel.disposables.add(observer)
    }

    fun submitLayerAction(action: LayerAction) {
        // Switching layers keeps the current opacity. It starts at 20 when no background layer
        // state exists yet.
        val opacity = editorViewModel.backgroundLayer.value?.opacity ?: 20
        editorViewModel.setBackgroundLayer(BackgroundLayerState(action, opacity), true)
    }

    /**
     * True unlocks the list. False unlocks it only when the editor's selected category is this
     * fragment's categoryId, and does nothing when no category is selected.
     */
    fun refreshPremiumState(isPurchased: Boolean) {
        if (isPurchased) {
            viewModel.purchaseTypes.value = listOf(PurchaseType.FREE)
        } else {
            val selectedCategory = editorViewModel.selectedCategory.value ?: return
            // Only the category currently shown in the editor is unlocked
            if (selectedCategory.categoryId != categoryId) return
            viewModel.purchaseTypes.value = listOf(PurchaseType.FREE)
        }
    }

    fun scrollToSelectedItem() {
        val selectedAction = editorViewModel.backgroundLayer.value?.action
        // No layer action means nothing is selected, even if the items are loaded.
        if (selectedAction == null) {
            adapter.clearSelection()
            return
        }

        val list = viewModel.layerItems.value ?: return

        // Presets match by preset id and custom layers by value. An action never matches an item
        // of the other kind. The result is -1 when nothing matches.
        val itemPosition = list.indexOfFirst {
            when {
                selectedAction is LayerAction.LayerImage && it is PresetLayerItem -> selectedAction.id == it.preset.id
                selectedAction is LayerAction.LayerColor && it is CustomLayerItem -> selectedAction.color == it.value
                else -> false
            }
        }

        if (itemPosition != -1) {
            adapter.selectPosition(itemPosition)
            recyclerView.smoothScrollToItem(
                itemPosition,
                R.dimen._45sdp,
                R.dimen._4sdp,
                R.dimen._65sdp
            )
        } else {
            adapter.clearSelection()
        }
    }

    override fun isBackgroundFilterEditor() = true

    override val isPaddingEnabled = false

    /** The items were replaced: the selection follows the editor's layer again. */
    fun refreshSelection() {
        scrollToSelectedItem()
    }

    companion object {
        /** The companion under the name Java callers read it by. */
        @JvmField
        val companion: Companion = this
    }
}

/*
 * Handles taps on background-layer items in WelreRioFragment. A color item submits a color layer
 * action at once. An image item loads its file through the view model's repository on the io
 * scheduler and reports success or error back on the main thread. For any non-null item, the lock
 * panel is cleared when the unlock tiers include FREE and shown otherwise.
 */
package app.welrerio

import android.view.View
import app.adapter.flex.ItemAdapter
import app.callbacks2.RepositoryTask
import app.collage.item.BaseItem
import app.collage.item.LayerColorItem
import app.collage.item.LayerImageItem
import app.editor.callbacks.EventDispatchConsumer
import app.editor.callbacks.LockData
import app.editor.callbacks.SuccessConsumer
import app.editor.effects.StateBackgroundLayer
import app.listener2.ItemClickListener
import app.model2.Tier
import schedulers.SchedulerHolder
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.detail.WelreRioFragment
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFromCallable

class LayerItemClickListener(private val fragment: WelreRioFragment) : ItemClickListener {

    override fun onItemClick(adapter: ItemAdapter<*>, view: View, i: Int): Boolean {
        // A missing or null item ends handling here without touching the panel.
        val item = fragment.adapter[i] as BaseItem? ?: return false
        // Falls back to an empty list when no unlock tiers are known yet, which takes the locked
        // branch below.
        val list = fragment.viewModel.unlockTypeData.valueOrInit(emptyList())
        when (item) {
            is LayerColorItem -> {
                val id = item.color.value
                fragment.submitLayerAction(StateBackgroundLayer.LayerContent.LayerColor(id))
            }
            is LayerImageItem -> {
                val viewModel = fragment.viewModel
                val path = item.imagePath
                val single = viewModel.lazyHelper.run {
                    SingleFromCallable(RepositoryTask(path, 2))
                }
                    .subscribeOn(SchedulerHolder.io())
                    .observeOn(SchedulerHolder.main())
                val observer = ConsumerSingleObserver(
                    SuccessConsumer(viewModel, path, 1),
                    EventDispatchConsumer(viewModel, 3)
                )
                single.subscribe(observer)
                // Added to the view model's disposables so the pending load can be disposed
                // together with the view model.
                viewModel.disposables.add(observer)
            }
        }
        // FREE clears the lock panel and the busy flag; any other tier list shows LockData for
        // this category and marks the editor busy.
        if (list.contains(Tier.FREE)) {
            fragment.editorViewModel.setPanel(null)
            fragment.editorViewModel.setBusy(false)
        } else {
            fragment.editorViewModel.setPanel(
                LockData(
                    fragment.categoryId,
                    list
                )
            )
            fragment.editorViewModel.setBusy(true)
        }
        // Returns false in every branch.
        return false
    }
}

/*
 * Shows the list of background options and keeps its highlighted entry in step with the shared
 * background effect. setupViews builds the option items on the io scheduler and stores them in
 * itemsState. The itemsState observer loads them into the adapter, and both it and the effectState
 * observer rerun updateFilterState. A BitmapResult.Success arriving on events becomes an
 * ElriTecEffect.Color in the shared state, and that change feeds back through the same observer. A
 * picked image (request 101) is loaded on the computation scheduler and handed to the shared view
 * model's consumeUpdate, with Loading updates around the load.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background

import app.adapter.flex.ItemAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import core.AppContextHolder
import com.allelix.foto.collagemaker.R
import editor.EffectContext
import app.editor.elritec.BitmapResult
import app.gallevan.ElriTecEffect
import app.editor.elritec.ElriTecClickListener
import app.editor.elritec.ElriTecViewModel
import app.editor.elritec.ElriTecViewModel.EffectMode
import imageloader.TextLayoutSource
import app.collage.item.BaseItem
import app.collage.item.ElriTecColorItem2 as ElriTecColorItem
import io.reactivex.Maybe
import io.reactivex.internal.operators.maybe.MaybeFromCallable
import io.reactivex.internal.operators.single.SingleFromCallable
import kotlinx.android.synthetic.main.fragment_fit_background.*
import schedulers.SchedulerHolder
import factory.lazyFast
import app.viewmodelbase.BaseViewModelFragment

class ElriTecFragment : BaseViewModelFragment<ElriTecViewModel>(
    R.layout.fragment_fit_background,
    ElriTecViewModel::class.java
) {
    /**
     * Created once on first access, so setupViews and the observers all work on the same adapter
     * instance.
     */
    val adapter by lazyFast { ItemAdapter<BaseItem>() }

    /** The options list's adapter, under the name the click listener reads it by. */
    val itemsAdapter: ItemAdapter<BaseItem>
        get() = adapter

    override fun onViewCreatedExtra() {
        sharedViewModel.effectState.observe(viewLifecycleOwner) {
            updateFilterState()
        }

        // New items can move the matching colour entry to another index, so the selection is
        // recomputed against the new list.
        viewModel.itemsState.observe(viewLifecycleOwner) { items ->
            adapter.setItems(items)
            updateFilterState()
        }
        // White or Black rendered (ElriTecClickListener) becomes the background, as on the colours
        // screen; the image picker is the Image background option's (PermissionCallback 101).
        viewModel.events.observe(viewLifecycleOwner) {
            (it as? BitmapResult.Success)?.let { sharedViewModel.effectState.value = ElriTecEffect.Color(it.bitmap, it.color) }
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        adapter.mode = 1
        adapter.setItemClickListener(ElriTecClickListener(this))

        recyclerView.adapter = adapter

        val fitViewModel = viewModel
        // createItems runs on the io scheduler and its result is set on the main thread. The
        // subscription is kept in the view model's disposables rather than in the fragment.
        val disposable = SingleFromCallable { ElriTecViewModel.createItems() }
            .subscribeOn(SchedulerHolder.io())
            .observeOn(SchedulerHolder.main())
            .subscribe({ fitViewModel.itemsState.value = it }, { it.printStackTrace() })
        fitViewModel.disposables.add(disposable)
    }

    // Syncs the selected effect and the adapter selection with the shared effect state.
    fun updateFilterState() {
        // Starts as NONE and only the Photo branch changes it, so Color and all other states
        // select NONE.
        var selectedEffectMode = EffectMode.NONE

        when (val context = sharedViewModel.effectState.value) {
            is ElriTecEffect.Photo -> {
                // Blur maps to BLUR, Filter to MOSAIC, and any other or null overlay to NONE. For
                // example, a Photo with a Filter overlay selects MOSAIC and clears the list
                // highlight, because a photo matches no colour item.
                selectedEffectMode = when (context.overlay) {
                    is ElriTecEffect.Photo.Overlay.Blur -> EffectMode.BLUR
                    is ElriTecEffect.Photo.Overlay.Filter -> EffectMode.MOSAIC
                    else -> EffectMode.NONE
                }

                viewModel.setSelectedEffect(selectedEffectMode)
                adapter.clearSelection()
            }

            is ElriTecEffect.Color -> {
                val selectedColor = context.color

                // Linear scan for the first colour item whose colour equals the effect's colour;
                // non-colour items drop out through the safe cast. With colours [white, black] at
                // indices 1 and 2 and black selected, the index becomes 2. If nothing matches, the
                // index stays -1 and the selection is cleared.
                var selectedIndex = -1
                for ((i, item) in adapter.items.withIndex()) {
                    if ((item as? ElriTecColorItem)?.colorData?.color() == selectedColor) {
                        selectedIndex = i
                        break
                    }
                }

                if (selectedIndex != -1) {
                    adapter.select(selectedIndex)
                } else {
                    adapter.clearSelection()
                }

                viewModel.setSelectedEffect(selectedEffectMode)
            }

            else -> {
                adapter.clearSelection()
                viewModel.setSelectedEffect(selectedEffectMode)
            }
        }
    }

    /** Called when the shared background changes: re-syncs the selection with it. */
    fun onBackgroundChanged() {
        updateFilterState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled result, another request code, or a missing Intent or URI does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            data?.data?.let {
                val imagePath = it.toString()

                val context = sharedViewModel

                // Disposing any earlier load first means only the latest pick can reach
                // consumeUpdate.
                context.disposable?.dispose()
                context.disposable = (
                    MaybeFromCallable(TextLayoutSource(AppContextHolder.context, imagePath, -1, -1))
                        .subscribeOn(SchedulerHolder.computation())
                        .observeOn(SchedulerHolder.main())
                ).doOnSubscribe {
                    // Loading(true) is sent on subscribe and Loading(false) on success, empty or
                    // error, so the loading flag wraps every finished load.
                    context.consumeUpdate(EffectContext.Loading(true))
                }
                    .doOnTerminate {
                        context.consumeUpdate(EffectContext.Loading(false))
                    }
                    .subscribe(context::consumeUpdate) {
                        Toast.makeText(AppContextHolder.context, R.string.unknown_error_occurred, Toast.LENGTH_SHORT).show()
                    }

                // The effect mode is reset right away; it does not wait for the load to finish.
                viewModel.selectedEffect.value = EffectMode.NONE
            }
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}

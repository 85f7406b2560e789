/*
 * A colour palette picker for the background. setupViews loads the colours and builds their items
 * on the io scheduler, then fills the adapter through colorItems. It also seeds selectedColor from
 * the shared selected effect. A BitmapResult.Success on colorEvents becomes the selected colour.
 * Each shared filterEvents emission sends that colour to the shared view model as a SelectColor
 * event.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.colors

import app.adapter.flex.ItemAdapter
import android.os.Bundle
import com.allelix.foto.collagemaker.R
import app.gallevan.EditorViewModel
import recycler.scrollToCenter
import recycler.scrollToCenter as scrollToColorItemAt
import app.editor.elritec.BitmapResult
import app.gallevan.ElriTecEffect
import app.dorverel.ColorClickListener as ColorSelectionHandler
import app.dorverel.DorveRelViewModel
import app.collage.item.ElriTecColorItem as ColorItem
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleMap
import kotlinx.android.synthetic.main.fragment_fit_background_colors.*
import schedulers.SchedulerHolder
import factory.lazyFast
import app.viewmodelbase.BaseViewModelFragment

class ElriTecColorsFragment : BaseViewModelFragment<DorveRelViewModel>(
    R.layout.fragment_fit_background_colors,
    DorveRelViewModel::class.java
) {
    val adapter by lazyFast { ItemAdapter<ColorItem>() }

    override fun onViewCreatedExtra() {
        viewModel.colorItems.observe(viewLifecycleOwner) { items ->
            adapter.setItems(items)
        }
        viewModel.colorEvents.observe(viewLifecycleOwner) { index ->
            (index as? BitmapResult.Success)?.let { viewModel.selectedColor.value = ElriTecEffect.Color(it.bitmap, it.color) }
        }

        sharedViewModel.filterEvents.observe(viewLifecycleOwner) {
            dispatchSelectedColor()
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        adapter.mode = 1
        adapter.setItemClickListener(ColorSelectionHandler(this))

        recyclerView.adapter = adapter

        // postValue delivers the value later on the main thread. A non-Color effect posts null,
        // which makes dispatchSelectedColor send nothing until a colour is picked.
        viewModel.selectedColor.postValue(sharedViewModel.selectedEffect.value as? ElriTecEffect.Color)

        val colorsViewModel = viewModel
        // loadColors runs first and its result is mapped through createItems; both steps run on
        // the io scheduler before delivery on main.
        val disposable = SingleMap(SingleFromCallable { DorveRelViewModel.loadColors() }) { DorveRelViewModel.createItems(it) }
            .subscribeOn(SchedulerHolder.io())
            .observeOn(SchedulerHolder.main())
            .subscribe({ colorsViewModel.colorItems.value = it }, { it.printStackTrace() })
        colorsViewModel.disposables.add(disposable)
    }

    fun dispatchSelectedColor() {
        // With no colour chosen, no SelectColor event is sent.
        val selectedColor = viewModel.selectedColor.value ?: return

        sharedViewModel.dispatchColorEvent(EditorViewModel.ColorEvent.SelectColor(selectedColor))
    }

    fun scrollToColor(index: Int) {
        // The adapter is selected before the list scrolls, so the highlight and the scroll target
        // are the same index.
        adapter.select(index)

        recyclerView.scrollToColorItemAt(
            index,
            R.dimen._34sdp,
            R.dimen._4sdp,
            R.dimen._42sdp
        )
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}

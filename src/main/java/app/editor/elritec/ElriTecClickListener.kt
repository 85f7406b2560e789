/*
 * Handles taps on the background options list of ElriTecFragment. A group item for COLOR or
 * GRADIENT navigates to the matching sub-screen through the shared view model; other groups do
 * nothing. A color item starts a BlurRequest for that color on the io scheduler and delivers the
 * bitmap on the main scheduler as BitmapResult.Success through the view model's events. Only the
 * latest request stays live: the view model's disposable holds its observer, and each new color
 * tap disposes the one before it first.
 */
package app.editor.elritec

import android.graphics.Bitmap
import android.view.View
import app.adapter.flex.ItemAdapter
import blur.BlurRequest
import app.collage.item.BaseItem
import app.collage.item.ElriTecColorItem2
import app.collage.item.ElriTecGroupItem
import app.model2.BackgroundType
import app.listener2.ItemClickListener
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.ElriTecFragment
import io.reactivex.internal.observers.ConsumerSingleObserver
import schedulers.SchedulerHolder
import io.reactivex.internal.operators.single.SingleFromCallable

class ElriTecClickListener(private val fragment: ElriTecFragment) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        fragment.run {
            // The cast is to a nullable type, so a null item matches no branch and the tap is
            // ignored.
            when (val item = itemsAdapter.getItem(position) as BaseItem?) {
                is ElriTecGroupItem -> when (item.group) {
                    BackgroundType.COLOR ->
                        sharedViewModel.navigate(R.id.action_fitFeatureFragment_to_elriTecColorsFragment)
                    BackgroundType.GRADIENT ->
                        sharedViewModel.navigate(R.id.action_fitFeatureFragment_to_elriTecGradientsFragment)
                    else -> {}
                }
                is ElriTecColorItem2 -> {
                    val fitViewModel = viewModel
                    // The color is read once so that the request and the Success event use the
                    // same value.
                    val color = item.colorData.color
                    // The previous request's observer is disposed before a new one starts, as in
                    // onCleared.
                    fitViewModel.disposable?.let { it.dispose() }
                    // Creates the processor on first use
                    fitViewModel.mediator.value
                    // The callable runs on the io scheduler, and its result is switched to the
                    // main scheduler before the success lambda sends it to events.
                    val single = SingleFromCallable(BlurRequest(color))
                        .subscribeOn(SchedulerHolder.io())
                        .observeOn(SchedulerHolder.main())
                    val observer = ConsumerSingleObserver<Bitmap>(
                        { bitmap -> fitViewModel.events.send(BitmapResult.Success(bitmap, color)) },
                        { /* Errors are ignored */ })
                    single.subscribe(observer)
                    // Kept as the current observer so the next click or onCleared can pass it to
                    // dispose().
                    fitViewModel.disposable = observer
                    fitViewModel.disposables.add(observer)
                }
                else -> {}
            }
        }
        return false
    }
}

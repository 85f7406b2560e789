package app.gallevan

import android.graphics.Bitmap
import android.util.Size
import androidx.lifecycle.MutableLiveData
import app.dialog.base.OneShotLiveData
import aspectratio.AspectRatio
import app.blur.FitSizeCalculator
import app.blur.ImageSizes
import editor.EffectContext
import editor.callbacks.ListenerAdapter
import fit.FitEditorViewModel

/**
 * View model of the fit-background screen (ElriTecActivity and its fragments): the photo, the
 * canvas ratio and padding, the background effect and the border. Fragments send [Event]s and
 * changes; the activity observes the event streams and navigates.
 */
class EditorViewModel : FitEditorViewModel() {

    sealed class Event {
        object Finish : Event()
        class Update(@JvmField val value: Float) : Event()
        class UpdateAndFinish(@JvmField val value: Float) : Event()
        class Change(@JvmField val value: Float) : Event()
        class Radius(@JvmField val value: Int) : Event()
        class RadiusChanged(@JvmField val value: Int) : Event()
        class ValueReset(@JvmField val value: Int) : Event()
        class Apply(@JvmField val value: Any?) : Event()
        class ApplyEffect(@JvmField val effect: Any?) : Event()
    }

    sealed class Change {
        class Gradient(@JvmField val gradient: Any?) : Change()
    }

    sealed class ColorEvent {
        class SelectColor(@JvmField val color: Any?) : ColorEvent()
    }

    /** Handles back on the adjust screen: applying the current value and leaving it. */
    inner class BackPressHandler {
        fun handleBack() {
            filterEvents.value = Event.Finish
        }
    }

    val dispatchEvents = MutableLiveData<Any?>()
    val screenActions = MutableLiveData<Any?>()
    val adjustEvents = OneShotLiveData<Event?>()
    /** Back on the adjust screen (Finish), heard once by the screens open at the time. */
    val filterEvents = app.dialog.base.SingleEventLiveData<Event?>()
    val updates = MutableLiveData<Any?>()
    val effectState = MutableLiveData<ElriTecEffect?>()
    /** The fit background's current effect, under the name ResultHandler (kind 2) reads it by. */
    @JvmField val imageFlow: MutableLiveData<ElriTecEffect?> = effectState
    /** The same background effect under the name the colour and gradient screens read. */
    val selectedEffect: MutableLiveData<ElriTecEffect?> = effectState
    /** The picked background effect under the name the Java observers read (the activity's LiveDataObserver kind 1 draws it; EditorLiveDataObserver kind 2, LiveDataObserver kind 2). */
    @JvmField
    val effect: MutableLiveData<ElriTecEffect?> = selectedEffect
    val borderState = MutableLiveData<VeldeNex?>(VeldeNex(0, 0f))
    val aspectRatioState = MutableLiveData<AspectRatio>(AspectRatio.ASPECT_INS_1_1)
    val paddingState = MutableLiveData(0f)
    val backPressHandler = BackPressHandler()
    /** True while the fit result is exported (StateConsumer 0 on subscribe, ResetFlagRunnable after). */
    @JvmField val loading = OneShotLiveData<Boolean>()

    /** Path of the exported fit result (app.editor.handlers.ConsumerDispatch kind 4 posts it). */
    @JvmField val resultPath = app.dialog.base.SingleEventLiveData<String>()

    var bitmap: Bitmap? = null

    /** The pending load of a picked background image; a newer pick disposes it. */
    var disposable: io.reactivex.disposables.Disposable? = null

    /** Takes a background update: a loading marker goes to [loading], anything else is shown. */
    fun consumeUpdate(update: Any) {
        if (update is EffectContext.Loading) {
            loading.value = update.loading
        } else {
            effectState.value = update as ElriTecEffect
        }
    }

    fun setAspectRatio(aspectRatio: AspectRatio) {
        aspectRatioState.value = aspectRatio
    }

    fun onAspectRatioSelected(aspectRatio: AspectRatio) = setAspectRatio(aspectRatio)

    /**
     * The photo's canvas for the chosen ratio inside a preview of [width] x [height]
     * (FitSizeCalculator), published to [imageSizes] (ListenerAdapter kind 2).
     */
    fun updateSizes(width: Int, height: Int) {
        val ratio = aspectRatioState.value ?: return
        val photo = bitmap ?: return
        val background = FitSizeCalculator().computeFitSize(width, height, ratio)
        ListenerAdapter(this, 2).accept(ImageSizes(Size(photo.width, photo.height), background))
    }

    fun setPadding(padding: Float) {
        paddingState.value = padding
    }

    fun setBorder(color: Int, width: Float) {
        borderState.value = VeldeNex(color, width)
    }

    /** Asks the activity to navigate with this action or destination id. */
    fun navigate(actionId: Int) {
        screenActions.value = actionId
    }

    fun dispatch(event: Any) {
        when (event) {
            is Event.ApplyEffect -> dispatchColorEvent(ColorEvent.SelectColor(event.effect))
            is Event -> adjustEvents.setValueIfNotNull(event)
            is Change.Gradient -> updates.value = event.gradient
            else -> dispatchEvents.value = event
        }
    }

    fun dispatchColorEvent(event: ColorEvent) {
        if (event is ColorEvent.SelectColor) {
            selectedEffect.value = event.color as ElriTecEffect?
        }
    }

    fun applyBlur(progress: Int) = updateBlur(progress.toFloat())

    fun applyMosaic(progress: Int) = updateMosaic(progress.toFloat())

    /** Float forms, as ElriTecOptionsBinding passes its default progress (12f, 40f). */
    fun applyBlur(progress: Float) = updateBlur(progress)

    fun applyMosaic(progress: Float) = updateMosaic(progress)

    /** Shows the photo blurred by [radius] (1..25) behind itself. */
    fun updateBlur(radius: Float) {
        effectState.value = ElriTecEffect.Photo(bitmap!!, ElriTecEffect.Photo.Overlay.Blur(radius))
    }

    /** Shows the photo pixelated in blocks of [size] (1..100) behind itself. */
    fun updateMosaic(size: Float) {
        effectState.value = ElriTecEffect.Photo(bitmap!!, ElriTecEffect.Photo.Overlay.Filter(size))
    }
}

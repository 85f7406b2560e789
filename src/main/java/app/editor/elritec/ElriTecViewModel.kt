package app.editor.elritec

import blur.BlurProcessor
import app.collage.item.BaseItem
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData
import app.dialog.base.SingleEventLiveData
import io.reactivex.internal.observers.ConsumerSingleObserver

class ElriTecViewModel : BaseViewModel() {
    val itemsState = OneShotLiveData<List<BaseItem>?>()
    val selectedEffect = OneShotLiveData<EffectMode>()
    val events = SingleEventLiveData<BitmapResult>()
    /**
     * Lazy, so BlurProcessor is built only when mediator.value is first read.
     */
    val mediator: Lazy<BlurProcessor> = lazy { BlurProcessor() }
    /**
     * Only the latest request's observer is kept; each click replaces it.
     */
    var disposable: ConsumerSingleObserver<*>? = null

    /** True while a background is prepared (ResultConsumer case 2 raises it on subscribe). */
    @JvmField
    val loading = OneShotLiveData<Boolean>()

    /** The photo the background effects start from (MultiCaseHandler kind 4 sets it). */
    @JvmField
    var baseBitmap: android.graphics.Bitmap? = null

    /** The background built from [baseBitmap]: ElriTecEffect.Image(bitmap, null) when it loads. */
    @JvmField
    val imageLiveData = androidx.lifecycle.MutableLiveData<app.gallevan.ElriTecEffect>()

    fun setSelectedEffect(effect: EffectMode) = selectedEffect.setValueIfNotNull(effect)

    /**
     * The last observer is disposed before the base cleanup runs.
     */
    override fun onCleared() {
        disposable?.let { it.dispose() }
        super.onCleared()
    }

    enum class EffectMode {
        NONE, BLUR, MOSAIC
    }

    companion object {
        /** The background options: white, black, then one group item per background type. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun createItems(): List<BaseItem> =
            app.callbacks2.BackgroundOptionsProvider.instance.call() as List<BaseItem>
    }
}

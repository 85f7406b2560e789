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

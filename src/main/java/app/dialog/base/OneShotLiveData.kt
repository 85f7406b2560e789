package app.dialog.base

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A one-shot live data
 */
class OneShotLiveData<T>(value: T? = null, initialize: Boolean = true) : LiveData<T>() {

    /**
     * Starts equal to the initialize flag.
     */
    @JvmField val pending = AtomicBoolean(initialize)

    init {
        // A value is applied at construction only when it is non-null and initialize is true.
        if (value != null && initialize) {
            postValue(value)
        }
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Every observer is wrapped in OnceObserver together with this instance.
        super.observe(owner, OnceObserver(this, observer))
    }

    /** It is similar to [getValue] function, but instead of returning
     * the null value, this methods initializes the live data with a given value */
    fun valueOrInit(value: T): T {
        // When the current value is null, the given value is set and returned.
        return this.value ?: value.also { setValue(value) }
    }

    /** Public, as the screens set it like a MutableLiveData. */
    public override fun setValue(value: T?) {
        super.setValue(value)
    }

    public override fun postValue(value: T?) {
        super.postValue(value)
    }

    @MainThread
    fun setValueIfNotNull(value: T?) {
        if (value != null) {
            setValue(value)
        }
    }
}

package app.dialog.base

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A live data event (can be set several times)
 */
class SingleEventLiveData<T> : LiveData<T>() {

    private val pending = HashMap<Int, AtomicBoolean>()

    override fun removeObserver(observer: Observer<in T>) {
        super.removeObserver(observer)
        pending.remove(observer.hashCode())
    }

    public override fun setValue(o: T?) {
        // Every registered wrapper is flagged before the value goes out.
        pending.values.forEach { it.set(true) }
        super.setValue(o)
    }

    /** Sends one event to the observers now (same as [setValue]). */
    @MainThread
    fun sendEvent(t: T?) = setValue(t)

    /** Sends [value] as an event unless it is null. */
    @MainThread
    fun setValueIfNotNull(value: T?) {
        if (value != null) setValue(value)
    }

    @MainThread
    fun setNullValue() {
        pending.values.forEach { it.set(true) }
        postValue(null)
    }

    /** Sends a value-less event (same as [setNullValue]). */
    @MainThread
    fun fire() = setNullValue()

    /** Posts [value] to the main thread (public, as the Java consumers post from any thread). */
    public override fun postValue(value: T?) {
        super.postValue(value)
    }

    /** Sends a value-less event (same as [setNullValue]), as the Java observers call it. */
    @MainThread
    fun call() = setNullValue()

    @MainThread
    fun setValueForAll(t: T) {
        pending.values.forEach { it.set(true) }
        postValue(t)
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, object : Observer<T> {
            init {
                // Starts not pending, so a value already held when observing begins is not
                // delivered.
                pending[hashCode()] = AtomicBoolean(false)
            }

            override fun onChanged(o: T) {
                // Uses the wrapper's hash, the same key written at construction.
                val flag = pending.getOrPut(hashCode()) { AtomicBoolean(false) }

                // Delivers only if a value was set since this wrapper last delivered, then clears
                // the flag.
                if (flag.compareAndSet(true, false)) {
                    observer.onChanged(o)
                }
            }
        })
    }
}

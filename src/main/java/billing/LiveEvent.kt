package billing

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.CopyOnWriteArraySet

/**
 * LiveData for one-off events: each value goes once to every observer registered when it was
 * set; an observer that starts later does not receive the value already held.
 */
class LiveEvent<T> : MutableLiveData<T>() {

    private val wrappers = CopyOnWriteArraySet<EventObserver<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = EventObserver(observer)
        wrappers.add(wrapper)
        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        if (wrappers.remove(observer)) {
            super.removeObserver(observer)
            return
        }
        wrappers.firstOrNull { it.observer === observer }?.let {
            wrappers.remove(it)
            super.removeObserver(it)
        }
    }

    override fun setValue(value: T) {
        wrappers.forEach { it.pending = true }
        super.setValue(value)
    }

    private class EventObserver<T>(val observer: Observer<T>) : Observer<T> {
        var pending = false

        override fun onChanged(value: T) {
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }
    }
}

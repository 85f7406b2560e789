package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) :
    CreationExtras() {

    init {
        // Copies the entries in, so a later set does not touch initialExtras.
        map.putAll(initialExtras.map)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: CreationExtras.Key<T>): T? {
        return map[key] as T?
    }

    /**
     * Replaces any value already stored under the key.
     */
    operator fun<T> set(key: CreationExtras.Key<T>, value : T) {
        map[key] = value
    }
}

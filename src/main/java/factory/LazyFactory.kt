package factory

/** Builds [Lazy] values: `val x by LazyFactory.create { ... }`, Java `LazyFactory.createLazy(3, supplier)`. */
object LazyFactory {

    /** Thread-safe lazy value: [initializer] runs once, on first access. */
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)

    /**
     * Lazy value with the given thread-safety [mode], numbered from 1 in the order of
     * [LazyThreadSafetyMode]: 1 synchronized, 2 publication, 3 none (one thread only).
     */
    @JvmStatic
    fun <T> createLazy(mode: Int, initializer: () -> T): Lazy<T> =
        lazy(LazyThreadSafetyMode.values()[mode - 1], initializer)
}

/** Lazy value for one thread (the main thread): no locking. */
fun <T> lazyFast(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

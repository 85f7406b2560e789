package app.sheet

/** Produces a value on demand (e.g. which ad network serves a slot). */
interface TaskFactory<T> {
    fun run(): T
}

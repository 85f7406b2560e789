package suppliers

/** Creates the executor (or other service) a provider hands out; each call makes a new one. */
interface ExecutorSupplier {
    fun create(): Any
}

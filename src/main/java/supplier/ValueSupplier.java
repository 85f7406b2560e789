package supplier;

/**
 * Supplies a value.
 * @param <T> the value type
 */
public interface ValueSupplier<T> {
    /**
     * Returns the value.
     */
    T get();
}

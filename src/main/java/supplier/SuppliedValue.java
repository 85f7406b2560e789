package supplier;

/**
 * A component handed out by a ValueSupplier; AppUtils.castComponent unwraps suppliers until it
 * reaches one.
 */
public interface SuppliedValue {
}

package data;

/**
 * Marker of the plain int holders in intdata (IntPair, IntTriple, ...).
 */
public interface IntData {
}

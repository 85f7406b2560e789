/*
 * Adds a third int field to IntPairBase's first and second.
 */
package intdata;

public final class IntTripleExtended extends IntPairBase {

    public int third;
}

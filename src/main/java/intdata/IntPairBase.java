/*
 * Holder of two public ints, first and second; IntTripleExtended extends it.
 */
package intdata;

import data.IntData;

public class IntPairBase implements IntData {

    public int first;

    public int second;
}

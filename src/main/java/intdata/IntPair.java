/*
 * Holder of two public ints, base class of IntQuad and IntSextet.
 */
package intdata;

import data.IntData;

public class IntPair implements IntData {

    public int first;

    public int second;
}

/*
 * Mutable holder of a single public int value.
 */
package intdata;

import data.IntData;

public final class IntSingle implements IntData {

    public int value;
}

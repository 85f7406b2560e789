/*
 * Mutable holder of two public int fields, first and second.
 */
package intdata;

import data.IntData;

public final class IntDuo implements IntData {

    public int first;

    public int second;
}

/*
 * Mutable holder of three public int fields: first, second and third.
 */
package intdata;

import data.IntData;

public final class IntTriple implements IntData {

    public int first;

    public int second;

    public int third;
}

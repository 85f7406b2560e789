/*
 * Adds third and fourth int fields to IntPair's first and second.
 */
package intdata;

public final class IntQuad extends IntPair {

    public int third;

    public int fourth;
}

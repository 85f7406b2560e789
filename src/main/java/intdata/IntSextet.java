/*
 * Adds third through sixth int fields to IntPair's first and second.
 */
package intdata;

public final class IntSextet extends IntPair {

    public int third;

    public int fourth;

    public int fifth;

    public int sixth;
}

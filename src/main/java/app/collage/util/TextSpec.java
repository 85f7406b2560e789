/*
 * Mutable text value whose size defaults to 1.
 */
package app.collage.util;

public final class TextSpec {

    public String text;

    public int size = 1;
}

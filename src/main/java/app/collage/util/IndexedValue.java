/*
 * Holds a ValueEntry payload with its x and y integers, all set once in the constructor.
 */
package app.collage.util;

public final class IndexedValue {

    public final ValueEntry payload;

    public final int x;

    public final int y;

    public IndexedValue(int x, int y, ValueEntry payload) {
        this.x = x;
        this.y = y;
        this.payload = payload;
    }
}

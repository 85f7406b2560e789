/*
 * Base iterator whose remove always throws UnsupportedOperationException; subclasses supply
 * hasNext and next.
 */
package app.collage.util;

import java.util.Iterator;

public abstract class UnmodifiableIterator implements Iterator {

    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }

}

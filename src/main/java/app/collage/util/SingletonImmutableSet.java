/*
 * Immutable one-element set whose contains, hashCode and toString delegate to the element, so a
 * null element throws NullPointerException on those calls. iterator and unmodifiableIterator each
 * return a fresh SingletonIterator.
 */
package app.collage.util;

import java.util.Iterator;

public final class SingletonImmutableSet extends BaseImmutableSet {

    public final transient Object element;

    public SingletonImmutableSet(Object element) {
        this.element = element;
    }

    public final String toString() {
        return d0.b_2.a("[", this.element.toString(), "]");
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        // dst needs a length of at least 1; the single element is written at index 0 and the count
        // 1 is returned.
        dst[0] = this.element;
        return 1;
    }

    @Override
    public final boolean contains(Object target) {
        return this.element.equals(target);
    }

    @Override
    public final UnmodifiableIterator unmodifiableIterator() {
        Object value = this.element;
        return new SingletonIterator(value);
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        Object value = this.element;
        return new SingletonIterator(value);
    }

    @Override
    public final int size() {
        return 1;
    }
}

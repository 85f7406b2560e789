/*
 * Immutable set backed by two arrays: elements keeps entries in order for iteration and copying,
 * while hashTable is an open-addressed table used only by contains. contains probes linearly from
 * a hashed start index, masked by hashMask, until it finds an equal entry or a null slot, so
 * hashMask must be the table length minus one and the table must keep at least one null slot.
 * Iteration goes through a RegularImmutableList over elements, built on first use and cached in
 * cachedList. EMPTY_SET has empty arrays, so contains returns false at once.
 */
package app.collage.util;

import java.util.Iterator;

public final class ImmutableHashSet extends BaseImmutableSet {

    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final ImmutableHashSet EMPTY_SET = new ImmutableHashSet(EMPTY_ARRAY, 0, EMPTY_ARRAY, 0, 0);
    public final transient Object[] elements;

    public final transient int hash;
    public final transient Object[] hashTable;
    public final transient int hashMask;
    public final transient int size;

    @Override
    public final boolean contains(Object target) {

        Object[] table = this.hashTable;

        // Null is never a member, and an empty table skips probing, which also avoids masking into
        // a zero-length array.
        if (target == null || table.length == 0) {
            return false;
        }

        int index = c0.j_2.k(target.hashCode());

        while (true) {

            // Example with hashMask 7: a start index of 13 gives slot 5, and if that slot holds an
            // unequal entry the next index 6 gives slot 6; index 8 later wraps to slot 0.
            int slot = index & this.hashMask;
            Object candidate = table[slot];

            // An empty slot ends the probe chain, so the target is absent.
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(target)) {
                return true;
            }
            index = slot + 1;
        }
    }

    @Override
    public final UnmodifiableIterator unmodifiableIterator() {

        BaseImmutableList list = this.cachedList;

        if (list == null) {
            list = buildList();
            this.cachedList = list;
        }

        return list.listIterator(0);
    }

    @Override
    public final Iterator iterator() {

        BaseImmutableList list = this.cachedList;

        if (list == null) {
            list = buildList();
            this.cachedList = list;
        }

        return list.listIterator(0);
    }

    /**
     * A size of 0 returns the shared RegularImmutableList.EMPTY; otherwise the list covers the
     * first size entries of elements.
     */
    public final BaseImmutableList buildList() {

        Object[] items = this.elements;
        int count = this.size;

        IndexedListIterator emptyIterator = BaseImmutableList.EMPTY_ITERATOR;

        return count == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList(items, count);
    }

    public ImmutableHashSet(Object[] elements, int hash, Object[] hashTable, int hashMask, int size) {

        this.elements = elements;
        this.hash = hash;
        this.hashTable = hashTable;
        this.hashMask = hashMask;
        this.size = size;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {

        // dst must have room for size entries from index 0; the return value is the count written.
        System.arraycopy(this.elements, 0, dst, 0, this.size);

        return this.size;
    }

    @Override
    public final int internalArrayEnd() {
        return this.size;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final int size() {
        return this.size;
    }

}

/*
 * Compares values by natural order, and reversed() returns the shared descending singleton instead
 * of a new wrapper.
 */
package app.util.order

import java.util.Comparator

class AscendingComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int =
        a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>> =
        DescendingComparator.DESCENDING

    companion object {
        val ASCENDING = AscendingComparator()
    }
}

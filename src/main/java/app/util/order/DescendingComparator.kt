/*
 * Compares in reverse natural order by swapping the arguments, and reversed() returns the shared
 * ascending singleton.
 */
package app.util.order

import java.util.Comparator

class DescendingComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int =
        b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> =
        AscendingComparator.ASCENDING

    companion object {
        val DESCENDING = DescendingComparator()
    }
}

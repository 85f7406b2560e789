package collections

/** Collection helpers reached statically from Java (`CollectionUtils.firstOrNull(list)`). */
object CollectionUtils {

    /** The shared empty list. */
    @JvmField
    val EMPTY: List<Nothing> = emptyList()

    /** The first element; throws NoSuchElementException when there is none. */
    @JvmStatic
    fun <T> first(items: Iterable<T>): T = items.first()

    /** The first element, or null when there is none. */
    @JvmStatic
    fun <T> firstOrNull(items: Iterable<T>): T? = items.firstOrNull()

    /** The first selected index, or null when nothing is selected. */
    @JvmStatic
    fun findSelectedIndex(selectedIds: Iterable<Int>): Int? = selectedIds.firstOrNull()

    /** A new HashSet holding the elements. */
    @JvmStatic
    fun <T> toHashSet(items: Iterable<T>): HashSet<T> = items.toHashSet()

    /** A new list holding the elements, in iteration order. */
    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()
}

package listadapter

/**
 * Asked by ItemAdapter for the next page when the list is scrolled near its end.
 */
interface PagingListener {
    fun onLoadMore(page: Int, pages: Int)
}

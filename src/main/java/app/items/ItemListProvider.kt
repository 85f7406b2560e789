package app.items

import app.model.Quote
import io.reactivex.Single
import provider.ItemsProvider

class ItemListProvider : ItemsProvider<List<Quote>>() {

    /**
     * Each call wraps the same shared QuoteListCallable.INSTANCE in a new Single.
     */
    override fun loadItems(): Single<List<Quote>> {
        return Single.fromCallable(QuoteListCallable.INSTANCE)
    }
}

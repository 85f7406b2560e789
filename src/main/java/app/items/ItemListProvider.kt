package app.items

import app.model.Quote
import q2.n_2

class ItemListProvider : n_2() {

    /**
     * Each call wraps the same shared QuoteListCallable.INSTANCE in a new l_2.
     */
    override fun d(): ym.l_2<List<Quote>> {
        return ym.l_2.g(QuoteListCallable.INSTANCE)
    }
}

/*
 * Reads the quotes asset as text through the app-wide context and parses it as a list of Quote,
 * using the type from ItemListType.
 */
package app.items;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.model.Quote;
import app.util.StreamUtil;
import core.AppContextHolder;
import json.GsonHelper;

/**
 * Reads the bundled quotes (assets json/local_quote.json); an unreadable list gives no quotes.
 */
public final class QuoteListCallable implements Callable<List<Quote>> {

    public static final QuoteListCallable INSTANCE = new QuoteListCallable();

    private QuoteListCallable() {
    }

    @Override
    public List<Quote> call() throws Exception {
        String json = StreamUtil.readAsset(AppContextHolder.context, "json/local_quote.json");
        List<Quote> quotes = GsonHelper.fromJson(json, new ItemListType().getType());
        // A null parse result becomes an empty list, so callers always get a list back.
        return quotes != null ? quotes : Collections.<Quote>emptyList();
    }
}

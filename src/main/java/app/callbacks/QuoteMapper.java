/*
 * Two shared Function instances used as Rx mapping steps, with kind choosing the behaviour. Kind 0
 * takes a FontResponse page and appends its fonts to TemplateRepository's static cache. It then
 * sets currentPage to the response's next offset and returns that page's fonts, so the repository
 * state changes as a side effect of mapping. Any other kind turns quote categories into display
 * items.
 */
package app.callbacks;

import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import jh.TemplateRepository;
import app.collage.item.QuoteCategoryItem;
import app.collage.item.QuoteItem;
import app.model.FontResponse;
import app.model.Quote;
import app.model.QuoteCategory;

import java.util.ArrayList;
import java.util.List;

public final class QuoteMapper implements Function {

    public static final QuoteMapper quoteCacheFiller = new QuoteMapper(0);

    public static final QuoteMapper quoteCategoryMapper = new QuoteMapper(1);

    public final int kind;

    public QuoteMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                FontResponse fontResponse = (FontResponse) obj;
                TemplateRepository templateRepository = TemplateRepository.instance;
                Intrinsics.checkNotNullParameter(fontResponse, "it");
                TemplateRepository.cache.addAll(fontResponse.getFonts());
                // currentPage takes the response's next offset as given, replacing the previous
                // value rather than adding to it.
                TemplateRepository.currentPage = fontResponse.getNextOffset();
                return fontResponse.getFonts();
            }
            default: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "list");
                Iterable iter = list;
                // Builds one QuoteCategoryItem per category in input order. Each carries a new
                // list with one QuoteItem per quote in that category, so an empty category gets an
                // empty list.
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iter, 10));
                for (Object next : iter) {
                    QuoteCategory quoteCategory = (QuoteCategory) next;
                    Intrinsics.checkNotNullParameter(quoteCategory, "quoteCategory");
                    Iterable iterable = quoteCategory.getItems();
                    ArrayList<QuoteItem> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (Object obj2 : iterable) {
                        Quote quote = (Quote) obj2;
                        Intrinsics.checkNotNullParameter(quote, "quote");
                        arrayList2.add(new QuoteItem(quote));
                    }
                    arrayList.add(new QuoteCategoryItem(quoteCategory, arrayList2));
                }
                return arrayList;
            }
        }
    }
}

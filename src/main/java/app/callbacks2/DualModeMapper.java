/*
 * Two-mode RxJava Function whose behavior and held target are both chosen by the type code. Code 0
 * maps a FileItem list to ExpandFontLocalItem entries titled by AppUtils.formatTitleFromFile. Any
 * other code works as an error handler: it only null-checks the Throwable and returns a new Single
 * backed by the cached source's fallback supplier.
 */
package app.callbacks2;

import app.cache.CachedFallbackSupplier;
import app.cache.CachedSource;
import app.cache.FileCachedSource;
import app.collage.item.ExpandFontLocalItem;
import app.model.FileItem;
import app.photo.AppUtils;
import pricing.PremiumItemMapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleFromCallable;

public final class DualModeMapper implements Function {
    // Selects which callback body runs.
    public final int type;
    /**
     * Its runtime class must match the type code: a PremiumItemMapper for code 0, and otherwise a
     * CachedSource that is also a FileCachedSource.
     */
    public final Object target;

    public DualModeMapper(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                PremiumItemMapper premiumItemMapper = (PremiumItemMapper) this.target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(premiumItemMapper, "$mapper");
                Intrinsics.checkNotNullParameter(list, "it");
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    FileItem fileItem = (FileItem) it.next();
                    String formatTitleFromFile = AppUtils.formatTitleFromFile(fileItem);
                    arrayList.add(new ExpandFontLocalItem(formatTitleFromFile, fileItem));
                }
                return arrayList;
            default:
                CachedSource cachedSource = (CachedSource) this.target;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(cachedSource, "this$0");
                Intrinsics.checkNotNullParameter(error, "it");
                // For any other CachedSource subtype this cast throws ClassCastException, so the
                // handler fails instead of returning a fallback.
                FileCachedSource fileCachedSource = (FileCachedSource) cachedSource;
                CachedFallbackSupplier supplier = new CachedFallbackSupplier(fileCachedSource);
                // SingleFromCallable defers the supplier call until subscription, so nothing is
                // read from the cache when the error is mapped.
                return new SingleFromCallable<>(supplier);
        }
    }
}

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

/**
 * Type 0 turns FileItems into local font items titled from each file. Any other type treats the
 * input as an error and answers with a fallback built on the cached source.
 */
public final class DualModeMapper implements bn.c_2 {
    // Selects which callback body runs.
    public final int type;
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
                dp.i_2.f(premiumItemMapper, "$mapper");
                dp.i_2.f(list, "it");
                ArrayList arrayList = new ArrayList(so.k_2.E(list, 10));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    FileItem fileItem = (FileItem) it.next();
                    String formatTitleFromFile = AppUtils.formatTitleFromFile(fileItem);
                    arrayList.add(new ExpandFontLocalItem(formatTitleFromFile, fileItem));
                }
                return arrayList;
            default:
                CachedSource cachedSource = (CachedSource) this.target;
                // The error itself is never inspected, so every failure gets the same fallback.
                Throwable error = (Throwable) obj;
                dp.i_2.f(cachedSource, "this$0");
                dp.i_2.f(error, "it");
                // The target must be a FileCachedSource, not just any CachedSource. Other
                // subclasses throw ClassCastException here.
                FileCachedSource fileCachedSource = (FileCachedSource) cachedSource;
                CachedFallbackSupplier supplier = new CachedFallbackSupplier(fileCachedSource);
                return new kn.k_2<>(supplier);
        }
    }
}

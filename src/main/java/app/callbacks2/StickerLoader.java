package app.callbacks2;

import app.collage.item.ExportSizeItem;
import app.model2.ResolutionPreset;
import dp.i_2;
import stickers.StickerCategoryRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * Type 0 builds export-size items. Any other type returns the cached sticker list.
 */
public final class StickerLoader implements Callable {

    public static final StickerLoader RESOLUTIONS = new StickerLoader(0);

    public static final StickerLoader STICKERS = new StickerLoader(1);

    public final int type;

    public StickerLoader(int type) {
        this.type = type;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                ResolutionPreset[] values = ResolutionPreset.values();
                // A new list on every call, with one item per preset in declaration order.
                ArrayList arrayList = new ArrayList(values.length);
                for (ResolutionPreset resolutionPreset : values) {
                    i_2.f(resolutionPreset, "item");
                    arrayList.add(new ExportSizeItem(resolutionPreset));
                }
                return arrayList;
            default:
                ArrayList arrayList2 = StickerCache.effects;
                // Loads only while the cache is empty, then returns the shared list itself, so
                // callers that change it change the cache. An empty result leaves it empty, so the
                // next call loads again.
                if (arrayList2.isEmpty()) {
                    arrayList2.clear();
                    ym.l_2 categories = ((StickerCategoryRepository) StickerCache.effectDataSource.getValue()).loadCategories();
                    StickerResultHandlers errorFallback = StickerResultHandlers.ERROR_FALLBACK;
                    kn.o withFallback = new kn.o<>(categories, errorFallback);
                    StickerCategoryHandlers categoryMapper = StickerCategoryHandlers.CATEGORY_MAPPER;
                    Object result = new kn.g_2<>(withFallback, categoryMapper).b();
                    i_2.e(result, "stickersCategoryDataRetr\u2026           .blockingGet()");
                    arrayList2.addAll((Collection) result);
                }
                return arrayList2;
        }
    }
}

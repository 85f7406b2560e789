/*
 * Supplies list data by type: 0 wraps each ResolutionPreset in an ExportSizeItem in a fresh list,
 * and any other value returns the shared EffectCache.effects list. That list is filled only while
 * empty, by blocking on the StickerStoreCache's observe() Single. On error, that Single resumes
 * with the one DualModeMapper builds, and CategoryListConsumer runs on the value it emits.
 */
package app.callbacks2;

import app.collage.item.ExportSizeItem;
import app.model2.ResolutionPreset;
import kotlin.jvm.internal.Intrinsics;
import app.stickers.cache.StickerStoreCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleResumeNext;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;

public final class StickerLoader implements Callable {

    public static final StickerLoader RESOLUTIONS = new StickerLoader(0);

    public static final StickerLoader STICKERS = new StickerLoader(1);

    /**
     * Alias of STICKERS, the same object.
     */
    public static final StickerLoader instance = STICKERS;

    public final int type;

    public StickerLoader(int type) {
        this.type = type;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                ResolutionPreset[] values = ResolutionPreset.values();
                ArrayList arrayList = new ArrayList(values.length);
                for (ResolutionPreset resolutionPreset : values) {
                    Intrinsics.checkNotNullParameter(resolutionPreset, "item");
                    arrayList.add(new ExportSizeItem(resolutionPreset));
                }
                return arrayList;
            default:
                ArrayList arrayList2 = EffectCache.effects;
                // An empty result leaves the cache empty, so the next call fetches again.
                if (arrayList2.isEmpty()) {
                    arrayList2.clear();
                    Single categories = ((StickerStoreCache) EffectCache.effectDataSource.getValue()).observe();
                    DualModeMapper errorFallback = new DualModeMapper(EffectCache.effectDataSource.getValue(), 1);
                    // On error, SingleResumeNext passes the throwable to errorFallback and
                    // subscribes to the Single it returns instead.
                    SingleResumeNext withFallback = new SingleResumeNext<>(categories, errorFallback);
                    CategoryListConsumer categoryMapper = CategoryListConsumer.LIST_CONSUMER;
                    // blockingGet waits on this thread and rethrows the error if the fallback
                    // Single also fails.
                    Object result = new SingleDoOnSuccess<>(withFallback, categoryMapper).blockingGet();
                    Intrinsics.checkNotNullExpressionValue(result, "stickersCategoryDataRetr\u2026           .blockingGet()");
                    arrayList2.addAll((Collection) result);
                }
                return arrayList2;
        }
    }
}

/*
 * Builds three item lists, and the type code given at construction picks which one call() returns.
 * Type 0 puts two fixed border items first, then appends the colors from
 * EditorDataLoader.RESOURCE_COLORS after mapping them through ColorDataMapper. Type 1 fills a
 * shared text-style cache once and returns it. Any other type turns each file in the shape_cutout
 * asset folder into an AssetItem URL.
 */
package app.callbacks2;

import android.content.Context;

import core.AppContextHolder;
import app.collage.item.VeldeNexDefaultItem;
import app.collage.item.VeldeNexNoneItem2;
import app.model.AssetItem;
import app.mapping.Preconditions;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleMap;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.collections.ArraysKt;

public final class StickerSourceLoader implements Callable<Object> {
    public static final StickerSourceLoader MIXED_COLORS = new StickerSourceLoader(0);
    public static final StickerSourceLoader EMOJI_PACKS = new StickerSourceLoader(1);
    public static final StickerSourceLoader SHAPE_CUTOUTS = new StickerSourceLoader(2);
    public final int type;

    @Override
    public final Object call() throws IOException {
        switch (this.type) {
            case 0: {
                // The two border presets come first, followed by the resource colors
                final Preconditions preconditions = new Preconditions();
                final List<Object> borders = new ArrayList<>();
                borders.add(VeldeNexNoneItem2.instance);
                borders.add(VeldeNexDefaultItem.instance);
                // Runs the color loader synchronously on this thread: SingleFromCallable calls it,
                // SingleMap applies ColorDataMapper to its list, and blockingGet returns the
                // mapped value or throws its error.
                final Object colors = new SingleMap<>(
                        new SingleFromCallable<>(EditorDataLoader.RESOURCE_COLORS),
                        new ColorDataMapper(preconditions)).blockingGet();
                Intrinsics.checkNotNullExpressionValue(colors, "ColorRepository.getColor\u2026           .blockingGet()");
                borders.addAll((Collection) colors);
                return borders;
            }
            case 1: {
                final List packs = TextStyleCache.textStyles;
                // The text-style data is fetched only while the shared list is empty; the list
                // returned is the cache itself, so changes made by callers persist.
                if (packs.isEmpty()) {
                    final Object blockingGet = TextStyleCache.textStyleDataSource.getValue().getData().blockingGet();
                    Intrinsics.checkNotNullExpressionValue(blockingGet, "emojiPackLocalDataRetrie\u2026r.getData().blockingGet()");
                    packs.addAll((Collection) blockingGet);
                }
                return packs;
            }
            default: {
                final Context context = AppContextHolder.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // AssetManager.list can return null, and its IOException propagates out of call();
                // a null result is treated as an empty folder, giving an empty list.
                final String[] list = context.getAssets().list("shape_cutout");
                Iterable asList;
                if (list != null) {
                    asList = ArraysKt.asList(list);
                }
                else {
                    asList = EmptyList.INSTANCE;
                }
                // collectionSizeOrDefault uses the size of a Collection, so the capacity matches
                // the file count.
                final ArrayList list2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(asList, 10));
                for (final String next : (Iterable<String>) asList) {
                    final String string = "file:///android_asset/shape_cutout/" + next;
                    list2.add(new AssetItem(string));
                }
                return list2;
            }
        }
    }

    public StickerSourceLoader(int type) {
        this.type = type;
    }
}

/*
 * RxJava Consumer whose type code fixes what it does with each value. Code 0 takes a list of
 * StickerPack and caches sticker items per pack in the static EffectCache map. Any other code
 * prints the stack trace of the Throwable it receives.
 */
package app.callbacks2;

import app.model.StickerItem;
import app.model.StickerPack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryListConsumer implements Consumer {
    public static final CategoryListConsumer LIST_CONSUMER = new CategoryListConsumer(0);
    public static final CategoryListConsumer LOG_ERROR = new CategoryListConsumer(1);
    public static final CategoryListConsumer LOG_ERROR_DEFAULT = new CategoryListConsumer(2);
    // Selects which callback body runs.
    public final int type;

    public CategoryListConsumer(int i) {
        this.type = i;
    }

    @Override
    public final void accept(Object obj) {
        // Codes 1 and 2 run identical bodies. Code 0 needs a List of StickerPack and the others
        // need a Throwable, so passing the wrong argument throws ClassCastException.
        switch (this.type) {
            case 0:
                Iterable iterable = (List) obj;
                EffectCache effectCache = EffectCache.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(iterable, "list");
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    StickerPack stickerPack = (StickerPack) it.next();
                    Iterable<String> data = stickerPack.getData();
                    // Each string in a pack becomes a StickerItem that uses the string as both its
                    // first and third constructor argument and shares the pack's path.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
                    for (String str : data) {
                        arrayList.add(new StickerItem(str, stickerPack.getPath(), str));
                    }
                    // Writes into the shared static map keyed by pack id, replacing any earlier
                    // list for that id, so if two packs share an id the later one wins.
                    EffectCache.effectsById.put(stickerPack.getId(), arrayList);
                }
                return;
            case 1:
                ((Throwable) obj).printStackTrace();
                return;
            default:
                ((Throwable) obj).printStackTrace();
                return;
        }
    }
}

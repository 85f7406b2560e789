/*
 * Supplies three unrelated results by kind. Kind 0 returns a new DefaultPricing. Kind 1 returns
 * FrameCache.frames, a shared list of quote categories that is built once by grouping the frame
 * data source's quotes. Any other kind parses the bundled emoji pack JSON and attaches to each
 * pack the file names found under its asset path. All work is synchronous and blocks on the data
 * source where one is used.
 */
package app.callbacks2;

import android.content.Context;

import app.items.ItemListProvider;
import app.model.EmojiPack;
import app.model.Quote;
import app.model.QuoteCategory;
import core.AppContextHolder;
import emoji.EmojiPackListType;
import app.data.JsonParser;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import pricing.DefaultPricing;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import app.util.StreamUtil;

public final class EmojiLoader implements Callable {
    public static final EmojiLoader MODEL_GROUPS = new EmojiLoader(0);
    public static final EmojiLoader EMOJI_GROUPS = new EmojiLoader(1);
    public static final EmojiLoader EMOJI_ASSETS = new EmojiLoader(2);
    public final int kind;

    public EmojiLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 0:
                return new DefaultPricing();
            case 1: {
                ArrayList frames = FrameCache.frames;
                // frames is shared and built only while empty; after the first successful build,
                // later calls return it without touching the data source.
                if (frames.isEmpty()) {
                    Iterable data = (List) ((ItemListProvider) FrameCache.frameDataSource.getValue()).getData().blockingGet();
                    // Group the items by category, keeping their order.
                    LinkedHashMap groups = new LinkedHashMap<>();
                    // Categories keep their first-seen order: items with categories A, B, A give
                    // group A with the first and third items and group B with the second.
                    for (Object item : data) {
                        String category = ((Quote) item).getCategory();
                        Object group = groups.get(category);
                        if (group == null) {
                            group = new ArrayList<>();
                            groups.put(category, group);
                        }
                        ((List) group).add(item);
                    }
                    ArrayList categories = new ArrayList<>(groups.size());
                    for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                        categories.add(new QuoteCategory((String) entry.getKey(), (List) entry.getValue()));
                    }
                    // The categories are appended to the shared list, and the value returned is
                    // that same list.
                    frames.addAll(categories);
                }
                return FrameCache.frames;
            }
            default: {
                JsonParser parser = JsonParser.INSTANCE;
                Context context = AppContextHolder.context;
                String json = StreamUtil.readAsset(context, "json/local_emoji.json");
                Type type = new EmojiPackListType().getType();
                Iterable packs = (List) parser.fromJson(json, type);
                // A null parse result is handled as no packs, so the method returns an empty list
                // rather than null.
                if (packs == null) {
                    packs = CollectionsKt.emptyList();
                }
                // Each pack is changed in place: its items become the file names listed under its
                // relative asset path, or an empty list when the listing is null; an IOException
                // from list propagates out of call().
                for (EmojiPack pack : (Iterable<EmojiPack>) packs) {
                    Context assetContext = AppContextHolder.context;
                    String assetPath = pack.getRelativePath();
                    String[] files = assetContext.getAssets().list(assetPath);
                    pack.setItems(files != null ? ArraysKt.toList(files) : CollectionsKt.emptyList());
                }
                return packs;
            }
        }
    }
}

/*
 * Maps a list of text template types to expandable template items, attaching to each the absolute
 * path of its preview file and the tiers that unlock it.
 */
package app.callbacks2;

import app.collage.item.ExpandTextTemplateItem;
import app.effect.TextTemplateCache;
import app.font.model.TextType;
import app.model2.Tier;
import app.data.UnlockChecker;
import kotlin.collections.CollectionsKt;
import pricing.PremiumItemMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.Function;

public final class PreviewFileMapper implements Function {
    public final PremiumItemMapper mapper;

    public PreviewFileMapper(PremiumItemMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object o) {
        Iterable types = (List) o;
        int capacity = CollectionsKt.collectionSizeOrDefault(types, 10);
        ArrayList list = new ArrayList<>(capacity);
        int index = 0;
        for (Object item : types) {
            int nextIndex = index + 1;
            // index becomes negative only after int overflow; the check throws there instead of
            // tagging items at wrong positions.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            TextType textType = (TextType) item;
            File previewImageFile = TextTemplateCache.INSTANCE.getTemplateFile(textType);
            UnlockChecker checker = UnlockChecker.INSTANCE;
            // Items at positions below UnlockChecker.maxFreeLayers are free; later ones are free
            // only if "unlock_text_templates" was unlocked within UnlockChecker.adTtl, otherwise
            // they need ads or premium. If maxFreeLayers were 2, items 0 and 1 are free and,
            // because || short-circuits, the unlock check runs only from item 2 on.
            List unlockedTypes = index < UnlockChecker.maxFreeLayers || checker.isUnlockedWithin("unlock_text_templates", UnlockChecker.adTtl)
                    ? CollectionsKt.listOf(Tier.FREE) : CollectionsKt.listOf(Tier.ADS, Tier.PREMIUM);
            String absolutePath = previewImageFile.getAbsolutePath();
            ExpandTextTemplateItem.Data data = new ExpandTextTemplateItem.Data(unlockedTypes, absolutePath, textType);
            list.add(new ExpandTextTemplateItem(data));
            index = nextIndex;
        }
        return list;
    }
}

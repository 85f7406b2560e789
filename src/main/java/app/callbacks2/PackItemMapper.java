/*
 * Converts a pack's decoration items into expandable decoration items, each tagged with the tier
 * needed to use it, decided by position.
 */
package app.callbacks2;

import app.collage.item.ExpandDecorationItem;
import app.model.DecorationItem;
import app.model.DecorationsPack;
import app.model2.Tier;
import app.data.UnlockChecker;
import kotlin.collections.CollectionsKt;
import pricing.PremiumItemMapper;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.Function;

public final class PackItemMapper implements Function {
    public final PremiumItemMapper mapper;
    public final DecorationsPack pack;

    public PackItemMapper(PremiumItemMapper mapper, DecorationsPack pack) {
        this.mapper = mapper;
        this.pack = pack;
    }

    @Override
    public final Object apply(Object o) {
        DecorationsPack pack = this.pack;
        Iterable items = (List) o;
        Tier free = Tier.FREE;
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        int index = 0;
        // The first pack.getFreeSize() items are free; later ones are free only when UnlockChecker
        // reports the pack unlocked, otherwise premium. With a free size of 3 and five items in a
        // locked pack: FREE, FREE, FREE, PREMIUM, PREMIUM.
        for (Object element : items) {
            int nextIndex = index + 1;
            // index becomes negative only after int overflow, past Integer.MAX_VALUE elements; the
            // call then throws instead of assigning tiers to wrong positions.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            DecorationItem item = (DecorationItem) element;
            List unlockedTypes;
            if (index < pack.getFreeSize()) {
                unlockedTypes = CollectionsKt.listOf(free);
            } else {
                String id = pack.getId();
                // The unlock check is repeated by pack id for every item past the free range.
                unlockedTypes = CollectionsKt.listOf(UnlockChecker.INSTANCE.isDecoratorsUnlocked(id) ? free : Tier.PREMIUM);
            }
            list.add(new ExpandDecorationItem(new ExpandDecorationItem.DecorationData(unlockedTypes, item)));
            index = nextIndex;
        }
        return list;
    }
}

/*
 * Turns a list of AssetFontInfo values into FontAssetItem entries as an RxJava Function step, one
 * entry per input in the same order, each titled by that font info's getName().
 */
package app.callbacks2;

import app.collage.item.FontAssetItem;
import app.model.AssetFontInfo;
import pricing.TierItemMapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class AssetItemMapper implements Function {
    public final TierItemMapper mapper;

    public AssetItemMapper(TierItemMapper tierItemMapper) {
        this.mapper = tierItemMapper;
    }

    @Override
    public final Object apply(Object obj) {
        TierItemMapper tierItemMapper = this.mapper;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(tierItemMapper, "$mapper");
        Intrinsics.checkNotNullParameter(list, "list");
        // The result list is presized to the input size, since a List is a Collection and the
        // fallback of 10 does not apply. A null mapper or a null element throws before any list is
        // returned.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            AssetFontInfo assetFontInfo = (AssetFontInfo) it.next();
            Intrinsics.checkNotNullParameter(assetFontInfo, "assetItem");
            arrayList.add(new FontAssetItem(assetFontInfo.getName(), assetFontInfo));
        }
        return arrayList;
    }
}

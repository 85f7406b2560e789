/*
 * Builds the color item list: an optional none entry, then the pick entry, then one ColorItem per
 * ColorData in input order. For example, addNone true with two colors gives four items, and false
 * gives three.
 */
package app.callbacks2;

import app.collage.item.ColorItem;
import app.collage.item.ColorNoneItem;
import app.collage.item.ColorPickItem;
import app.model.ColorData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ColorItemsMapper implements Function {
    // Whether the "none" entry leads the list.
    public final boolean addNone;

    public ColorItemsMapper(boolean addNone) {
        this.addNone = addNone;
    }

    @Override
    public final Object apply(Object obj) {
        boolean addNone = this.addNone;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "list");
        ArrayList arrayList = new ArrayList();
        // The fixed singletons are added before the mapped colors so they always head the list,
        // even when the input list is empty.
        if (addNone) {
            arrayList.add(ColorNoneItem.instance);
        }
        arrayList.add(ColorPickItem.instance);
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ColorData colorData = (ColorData) it.next();
            Intrinsics.checkNotNullParameter(colorData, "colorData");
            arrayList2.add(new ColorItem(colorData));
        }
        arrayList.addAll(arrayList2);
        return arrayList;
    }
}

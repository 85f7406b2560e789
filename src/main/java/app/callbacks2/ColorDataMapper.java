/*
 * Wraps each ColorData in a list into a color item, keeping input order, as an RxJava Function.
 */
package app.callbacks2;

import java.util.ArrayList;
import java.util.List;

import app.collage.item.VeldeNexColorItem2;
import app.mapping.Preconditions;
import app.model.ColorData;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

/**
 * Wraps each ColorData in a VeldeNexColorItem2, keeping input order. An empty list yields an
 * empty list, and a null element fails checkNotNullParameter.
 */
public final class ColorDataMapper implements Function {
    public final Preconditions mapper;

    public ColorDataMapper(Preconditions preconditions) {
        this.mapper = preconditions;
    }

    @Override
    public final Object apply(Object obj) {
        Preconditions preconditions = this.mapper;
        List list = (List) obj;
        // A null preconditions object passed to the constructor fails here, before the list is
        // read.
        Intrinsics.checkNotNullParameter(preconditions, "$mapper");
        Intrinsics.checkNotNullParameter(list, "list");
        Iterable<ColorData> iterable = (Iterable) list;
        // The result is presized to the input's size when it is a Collection, otherwise to 10;
        // this only avoids regrowth, since the list still grows as needed.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ColorData colorData : iterable) {
            Intrinsics.checkNotNullParameter(colorData, "colorData");
            VeldeNexColorItem2 veldeNexColorItem2 = new VeldeNexColorItem2(colorData);
            arrayList.add(veldeNexColorItem2);
        }
        return arrayList;
    }
}

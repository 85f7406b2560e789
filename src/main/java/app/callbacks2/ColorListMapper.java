/*
 * Two-mode RxJava Function chosen by the type code. Code 0 maps a ColorData list to a list headed
 * by the VeldeNexPickItem2 singleton, followed by one VeldeNexColorDataItem per color. Any other
 * code wraps a Background in a StateWrapper.
 */
package app.callbacks2;

import app.collage.item.VeldeNexColorDataItem;
import app.collage.item.VeldeNexPickItem2;
import app.editor.effects.Background;
import editor.state.StateWrapper;
import app.model.ColorData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ColorListMapper implements Function {
    public static final ColorListMapper COLOR_LIST = new ColorListMapper(0);
    public static final ColorListMapper STATE_BACKGROUND = new ColorListMapper(1);
    // Selects which callback body runs.
    public final int type;

    public ColorListMapper(int i) {
        this.type = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Only code 0 is matched. STATE_BACKGROUND (1) and any other value take the default
        // branch, so their argument must be a Background or the cast fails.
        switch (this.type) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "list");
                ArrayList arrayList = new ArrayList();
                arrayList.add(VeldeNexPickItem2.instance);
                // Mapped items are built in a separate presized list and then appended after the
                // pick entry. A list of n colors therefore yields n + 1 items, so three colors
                // give four.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    arrayList2.add(new VeldeNexColorDataItem((ColorData) it.next()));
                }
                arrayList.addAll(arrayList2);
                return arrayList;
            default:
                Background background = (Background) obj;
                Intrinsics.checkNotNullParameter(background, "stateBackground");
                return new StateWrapper(background);
        }
    }
}

/*
 * Supplies list data for panels, choosing by type. A type of 0 builds a fresh FeatureItem list
 * with one entry per CanvasFeature, in declaration order. Any other value returns the shared
 * RecentImageCache.images list, which is filled with every TextType value on first use.
 */
package app.callbacks2;

import app.feature.CanvasFeature;
import app.collage.item.FeatureItem;
import app.font.model.TextType;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import kotlin.collections.CollectionsKt;

public final class DecorLoader implements Callable {

    public static final DecorLoader FEATURES = new DecorLoader(0);

    public static final DecorLoader TEXT_TYPES = new DecorLoader(1);
    /** The text-type list of the template style panel (the same loader as TEXT_TYPES). */
    public static final DecorLoader decorListLoader = TEXT_TYPES;

    public final int type;

    public DecorLoader(int type) {
        this.type = type;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                CanvasFeature[] values = CanvasFeature.values();
                ArrayList arrayList = new ArrayList(values.length);
                for (CanvasFeature canvasFeature : values) {
                    arrayList.add(new FeatureItem(canvasFeature));
                }
                return arrayList;
            default:
                // The shared list itself is returned, so it is filled only once, and any caller
                // that mutates it changes what later calls return.
                ArrayList arrayList2 = RecentImageCache.images;
                if (arrayList2.isEmpty()) {
                    CollectionsKt.addAll(arrayList2, TextType.values());
                }
                return arrayList2;
        }
    }
}

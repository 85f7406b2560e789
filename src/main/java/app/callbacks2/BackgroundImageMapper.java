/*
 * Turns a list of normal effects into filter items that all share the background image path given
 * at construction, as an RxJava map step.
 */
package app.callbacks2;

import app.collage.item.FilterItem;
import app.model.Effect;
import app.overlay.ItemMapper;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.Function;

public final class BackgroundImageMapper implements Function {
    public final ItemMapper mapper;
    public final String backgroundImage;

    public BackgroundImageMapper(ItemMapper mapper, String backgroundImage) {
        this.mapper = mapper;
        this.backgroundImage = backgroundImage;
    }

    @Override
    public final Object apply(Object o) {
        String backgroundImage = this.backgroundImage;
        Iterable effects = (List) o;
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(effects, 10));
        // Output keeps input order one-to-one, and an empty list gives an empty list; an element
        // that is not an Effect.NormalEffect throws ClassCastException here.
        for (Effect.NormalEffect item : (Iterable<Effect.NormalEffect>) effects) {
            list.add(new FilterItem(backgroundImage, item));
        }
        return list;
    }
}

/*
 * Turns a list of glitch effects into glitch filter items that all share the background image path
 * given at construction, as an RxJava map step.
 */
package app.callbacks2;

import app.collage.item.FilterGlitchItem;
import app.model.Effect;
import app.overlay.ItemMapper;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.Function;

public final class BackgroundItemMapper implements Function {
    public final ItemMapper mapper;
    public final String backgroundImage;

    public BackgroundItemMapper(ItemMapper mapper, String backgroundImage) {
        this.mapper = mapper;
        this.backgroundImage = backgroundImage;
    }

    @Override
    public final Object apply(Object o) {
        String backgroundImage = this.backgroundImage;
        Iterable effects = (List) o;
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(effects, 10));
        // Output keeps input order one-to-one, and an empty list gives an empty list; an element
        // that is not an Effect.GlitchEffect throws ClassCastException here.
        for (Effect.GlitchEffect item : (Iterable<Effect.GlitchEffect>) effects) {
            list.add(new FilterGlitchItem(backgroundImage, item));
        }
        return list;
    }
}

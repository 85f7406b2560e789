/*
 * Builds editor item lists on the calling thread, chosen by kind. Kind 0 returns none and pick
 * entries followed by resource colors mapped to border color items, blocking on the loader. Kind 1
 * returns the shared StickerCache.stickers list, loaded once from its layer data source. Any other
 * kind returns one brush item per brush style.
 */
package app.callbacks2;

import app.collage.item.BrushItem;
import app.collage.item.VeldeNexNoneItem;
import app.collage.item.VeldeNexPickItem;
import app.layer.cache.LayerCache;
import app.model2.BrushStyle;
import app.mapping.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleMap;

public final class EditorItemLoader implements Callable {
    public static final EditorItemLoader COLORS_AND_PALETTES = new EditorItemLoader(0);
    public static final EditorItemLoader LAYERS = new EditorItemLoader(1);
    public static final EditorItemLoader SHAPES = new EditorItemLoader(2);
    public final int kind;

    public EditorItemLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            // The list order is fixed: VeldeNexNoneItem, then VeldeNexPickItem, then the mapped
            // colors; blockingGet waits for the colors and rethrows any loader error.
            case 0: {
                Preconditions mapper = new Preconditions();
                ArrayList list = new ArrayList<>();
                list.add(VeldeNexNoneItem.INSTANCE);
                list.add(VeldeNexPickItem.INSTANCE);
                EditorDataLoader loader = EditorDataLoader.RESOURCE_COLORS;
                SingleFromCallable single = new SingleFromCallable<>(loader);
                BorderColorItemsMapper mapping = new BorderColorItemsMapper(mapper);
                Object colors = new SingleMap<>(single, mapping).blockingGet();
                list.addAll((Collection) colors);
                return list;
            }
            case 1: {
                // stickers is filled from the data source only while empty, so the source is
                // queried once; the shared list, not a copy, is returned.
                ArrayList stickers = StickerCache.stickers;
                if (stickers.isEmpty()) {
                    Object data = ((LayerCache) StickerCache.stickerDataSource.getValue()).observe().blockingGet();
                    stickers.addAll((Collection) data);
                }
                return stickers;
            }
            default: {
                // values() gives the styles in declaration order, so the list follows that order
                // with exactly one item per style.
                BrushStyle[] styles = BrushStyle.values();
                ArrayList list = new ArrayList<>(styles.length);
                for (BrushStyle style : styles) {
                    list.add(new BrushItem(style));
                }
                return list;
            }
        }
    }
}

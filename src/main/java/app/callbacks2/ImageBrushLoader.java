/*
 * Returns the shared FontCache.fonts list, loading it once from the BlurItemsProvider data source
 * while it is empty; later calls return the same list without reloading.
 */
package app.callbacks2;

import vh.BlurItemsProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

public final class ImageBrushLoader implements Callable {
    public static final ImageBrushLoader INSTANCE = new ImageBrushLoader();

    @Override
    public final Object call() {
        ArrayList fonts = FontCache.fonts;
        if (fonts.isEmpty()) {
            Object data = ((BlurItemsProvider) FontCache.fontDataSource.getValue()).getData().blockingGet();
            fonts.addAll((Collection) data);
        }
        return fonts;
    }
}

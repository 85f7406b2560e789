/*
 * Builds three kinds of editor lists synchronously. Kind 0 returns two palette lists: the first
 * holds a create entry plus the user's saved palettes read from preferences, the second the
 * palettes built from the packs in ColorPaletteCache. Kind 1 returns two titled categories,
 * resource colors and images, each loaded by blocking on another Callable. Any other kind copies
 * the FrameCacheStore data into a new list on every call. As a side effect, kind 0 also refreshes
 * ColorPaletteCache.pendingPalettes.
 */
package app.callbacks2;

import android.content.Context;
import android.graphics.Color;

import app.collage.item.CategoryItem;
import app.collage.item.ColorPaletteCreateItem;
import app.collage.item.ColorPaletteItem;
import app.collage.item.VeldeNexColorDataItem;
import app.collage.item.VeldeNexPickItem2;
import app.collage.item.AlnozaImageItem;
import app.model.AssetItem;
import app.model.ColorData;
import app.model.ColorPalette;
import app.model.ColorPalettePack;
import app.textcolor.TextColorPaletteViewModel;
import app.util.AppUtils;
import com.allelix.foto.collagemaker.R;
import core.AppContextHolder;
import app.framecache.FrameCacheStore;
import json.GsonHelper;
import kotlin.collections.CollectionsKt;
import palettes.ColorPaletteListType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import io.reactivex.internal.operators.single.SingleFromCallable;

public final class PaletteListLoader implements Callable {
    public static final PaletteListLoader PALETTES = new PaletteListLoader(0);
    public static final PaletteListLoader TEXTURES = new PaletteListLoader(1);
    public static final PaletteListLoader FRAMES = new PaletteListLoader(2);
    public final int kind;

    public PaletteListLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                ArrayList palettes = new ArrayList<>();
                ArrayList packPalettes = new ArrayList<>();
                // The create entry always comes first, ahead of any saved palette.
                palettes.add(ColorPaletteCreateItem.INSTANCE);
                String stored = AppUtils.getEditorPreferences().getString("prefSaveColorPalette", "[]");
                // The preference default and the null fallback are both "[]", so a missing value
                // parses as an empty list.
                String json = stored != null ? stored : "[]";
                Type type = new ColorPaletteListType().getType();
                List saved = (List) GsonHelper.fromJson(json, type);
                // A null parse result becomes an empty list, and a non-null one is copied into a
                // mutable list.
                List savedPalettes = saved != null ? CollectionsKt.toMutableList(saved) : CollectionsKt.emptyList();
                ArrayList pending = ColorPaletteCache.pendingPalettes;
                // Unlike the load-once caches elsewhere, pendingPalettes is cleared and refilled
                // on every call, so it matches the preference just read.
                pending.clear();
                pending.addAll(savedPalettes);
                int capacity = CollectionsKt.collectionSizeOrDefault(pending, 10);
                ArrayList savedItems = new ArrayList<>(capacity);
                // Each saved palette becomes one ColorPaletteItem, in stored order.
                for (ColorPalette palette : (ArrayList<ColorPalette>) pending) {
                    savedItems.add(new ColorPaletteItem(palette));
                }
                palettes.addAll(savedItems);
                // Every pack gives one palette per list of hex strings inside it; packs and lists
                // keep their order and are flattened into packPalettes.
                for (ColorPalettePack pack : (ArrayList<ColorPalettePack>) (ArrayList) ColorPaletteCache.INSTANCE.getColorPalettes()) {
                    Iterable colorLists = pack.getItems();
                    int packCapacity = CollectionsKt.collectionSizeOrDefault(colorLists, 10);
                    ArrayList packItems = new ArrayList<>(packCapacity);
                    Iterator iterator = colorLists.iterator();
                    while (iterator.hasNext()) {
                        Iterable hexColors = (List) iterator.next();
                        int colorCapacity = CollectionsKt.collectionSizeOrDefault(hexColors, 10);
                        ArrayList<ColorData> colors = new ArrayList<>(colorCapacity);
                        for (String hex : (Iterable<String>) hexColors) {
                            // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and
                            // throws IllegalArgumentException on an unknown string, which fails
                            // the whole call; "#FF0000" gives opaque red, 0xFFFF0000.
                            int parseColor = Color.parseColor(hex);
                            colors.add(new ColorData(parseColor));
                        }
                        // Pack palettes are built with false as the second argument, while saved
                        // palettes are used exactly as parsed.
                        ColorPalette palette = new ColorPalette(colors, false);
                        packItems.add(new ColorPaletteItem(palette));
                    }
                    packPalettes.addAll(packItems);
                }
                // The saved list goes first in the result and the pack list second.
                return new TextColorPaletteViewModel.PaletteLists(palettes, packPalettes);
            }
            case 1: {
                ArrayList categories = new ArrayList<>();
                EditorDataLoader loader = EditorDataLoader.RESOURCE_COLORS;
                // Blocks until the resource colors load; an error from the loader is rethrown
                // here.
                Object colorResult = new SingleFromCallable<>(loader).blockingGet();
                Iterable colors = (List) colorResult;
                ArrayList colorItems = new ArrayList<>();
                // VeldeNexPickItem2 leads the color category, followed by one
                // VeldeNexColorDataItem per color in loader order.
                colorItems.add(VeldeNexPickItem2.instance);
                int colorCapacity = CollectionsKt.collectionSizeOrDefault(colors, 10);
                ArrayList mappedColors = new ArrayList<>(colorCapacity);
                for (ColorData color : (Iterable<ColorData>) colors) {
                    mappedColors.add(new VeldeNexColorDataItem(color));
                }
                colorItems.addAll(mappedColors);
                Object[] formatArgs = new Object[0];
                Context context = AppContextHolder.context;
                // getString receives an empty argument array, so the resource is formatted with no
                // arguments.
                String colorsTitle = context.getString(R.string.colors, Arrays.copyOf(formatArgs, 0));
                categories.add(new CategoryItem(colorsTitle, colorItems));
                ImageBrushLoader imageLoader = ImageBrushLoader.INSTANCE;
                // ImageBrushLoader returns the shared FontCache.fonts list; here it is only read
                // and wrapped into new items, so the cache is left unchanged.
                Object imageResult = new SingleFromCallable<>(imageLoader).blockingGet();
                Iterable images = (List) imageResult;
                int imageCapacity = CollectionsKt.collectionSizeOrDefault(images, 10);
                ArrayList imageItems = new ArrayList<>(imageCapacity);
                for (AssetItem image : (Iterable<AssetItem>) images) {
                    imageItems.add(new AlnozaImageItem(image));
                }
                Object[] imageFormatArgs = new Object[0];
                Context imageContext = AppContextHolder.context;
                String imagesTitle = imageContext.getString(R.string.images, Arrays.copyOf(imageFormatArgs, 0));
                // The result always holds two categories, colors first and images second, even
                // when either source is empty.
                categories.add(new CategoryItem(imagesTitle, imageItems));
                return categories;
            }
            default: {
                ArrayList frames = new ArrayList<>();
                // Nothing is cached: the service is queried on each call and its data copied into
                // a new list.
                Object data = ((FrameCacheStore) ServiceHolder.service.getValue()).getData().blockingGet();
                frames.addAll((Collection) data);
                return frames;
            }
        }
    }
}

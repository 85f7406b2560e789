/*
 * Maps RxJava stream values in one of two ways, chosen by an int fixed at construction. Mode 0
 * turns a list of StickerPacks into sticker category items, each carrying a lookup key and a color
 * list. Any other mode decodes an image file into a bitmap bounded by the shared maximum image
 * size and pairs it with the file's absolute path. The two static instances cover these two modes,
 * so callers normally reuse them instead of constructing new ones.
 */
package app.callbacks2;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Size;

import app.collage.item.CategoryFeature2;
import app.collage.item.StickerCategoryItem;
import core.AppContextHolder;
import app.mapping.ColorLists;
import app.model.ImageSizes;
import app.model.StickerPack;
import app.photo.AppUtils;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.Function;

public final class ItemMapper implements Function {
    public static final ItemMapper STICKER_MAPPER = new ItemMapper(0);
    public static final ItemMapper BITMAP_LOADER = new ItemMapper(1);

    /**
     * Selects the branch in apply: 0 maps sticker packs, and any other value decodes a file.
     */
    public final int mode;

    @Override
    public final Object apply(Object obj) {
        Object obj2;
        Object obj3;
        switch (this.mode) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "list");
                ColorLists colorLists = new ColorLists();
                Iterable<StickerPack> iterable = (Iterable) list;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (StickerPack stickerPack : iterable) {
                    Intrinsics.checkNotNullParameter(stickerPack, "item");
                    // One ColorLists instance serves every pack in the list, supplying both the
                    // color list and the key for each item.
                    List loadColors = colorLists.loadColors(stickerPack);
                    String id = stickerPack.getId();
                    String path = stickerPack.getPath();
                    // A pack with no data entries falls back to an empty string, so buildKey never
                    // receives null for the data part.
                    String data = CollectionsKt.firstOrNull(stickerPack.getData());
                    if (data == null) {
                        data = "";
                    }
                    obj2 = new StickerCategoryItem(new CategoryFeature2(colorLists.buildKey(id, path, data), stickerPack, loadColors));
                    arrayList.add(obj2);
                }
                return arrayList;
            default:
                File file = (File) obj;
                Intrinsics.checkNotNullParameter(file, "file");
                ImageSizes imageSizes = ImageSizes.INSTANCE;
                // The shared maximum size supplies the width and height bounds passed to
                // decodeSampledBitmap.
                Size size = ImageSizes.maxSize;
                String absolutePath = file.getAbsolutePath();
                AppUtils defaultInstance = AppUtils.INSTANCE;
                Context context = AppContextHolder.context;
                // The app context must be set before this branch runs; otherwise it throws an
                // uninitialized-property exception instead of decoding.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(absolutePath, "filePath");
                Bitmap decodeSampledBitmap = defaultInstance.decodeSampledBitmap(context,
                        absolutePath,
                        size.getWidth(), size.getHeight());
                // A null decode result becomes an IllegalStateException naming the path, so the
                // stream errors rather than emitting a Pair with no bitmap.
                if (decodeSampledBitmap != null) {
                    obj3 = new Pair(absolutePath, decodeSampledBitmap);
                    return obj3;
                } else {
                    throw new IllegalStateException("Can't create drawable from path: " + absolutePath);
                }
        }
    }

    public ItemMapper(int i) {
        this.mode = i;
    }
}

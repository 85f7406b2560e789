/*
 * Holds shared RxJava callbacks whose behaviour is chosen by the mode passed to the constructor,
 * and accept and apply branch on that field separately. As a Consumer, mode 0 fills the decoration
 * cache from a list of packs, and every other mode prints a Throwable's stack trace, which suits
 * onError slots. As a Function, mode 0 turns a TierItemMapper into a deferred Single that runs
 * StateRestoreLoader.FONTS and maps its result with AssetItemMapper, and every other mode decodes
 * a File into a BitmapProvider. Apart from mode the instances hold no state, so the static ones
 * can be reused across subscriptions.
 */
package app.callbacks2;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Size;

import app.crop.CropLimits;
import core.AppContextHolder;
import app.editor.provider.BitmapProvider;
import pricing.TierItemMapper;
import app.model.DecorationItem;
import app.model.DecorationsPack;
import app.model.data.StickerType;
import app.photo.AppUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class AssetFunction
  implements Function, Consumer
{
  public static final AssetFunction PRIMARY;
  public static final AssetFunction SECONDARY;
  public static final AssetFunction DECORATION_COLLECTOR;
  public static final AssetFunction ERROR_PRINTER_1;
  public static final AssetFunction ERROR_PRINTER_2;
  public static final AssetFunction ERROR_PRINTER_3;
  public static final AssetFunction ERROR_PRINTER_4;
  /**
   * Picks the branch in both accept and apply and is fixed at construction. The same number can
   * mean different work in each method: 0 collects decorations in accept but builds a Single in
   * apply.
   */
  public final int mode;

  static
  {
    PRIMARY = new AssetFunction(0);
    SECONDARY = new AssetFunction(1);
    DECORATION_COLLECTOR = new AssetFunction(0);
    ERROR_PRINTER_1 = new AssetFunction(1);
    ERROR_PRINTER_2 = new AssetFunction(2);
    ERROR_PRINTER_3 = new AssetFunction(3);
    ERROR_PRINTER_4 = new AssetFunction(4);
  }

  public AssetFunction(int mode)
  {
    this.mode = mode;
  }

  @Override
  public void accept(Object item)
  {
    switch (this.mode)
    {
      case 0:
      {
        // Mode 0 expects a List of DecorationsPack, and the check below throws if it is null.
        Iterable packs = (List)item;
        ItemCategoryCache cache = ItemCategoryCache.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(packs, "list");
        // caches the decoration items of every pack under the pack's id
        for (DecorationsPack pack : (Iterable<DecorationsPack>)packs)
        {
          Iterable names = pack.getData();
          // Presizes to the pack's name count, or to 10 when the names are not a Collection.
          ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(names, 10));
          for (String name : (Iterable<String>)names)
          {
            // Each name is passed as both the first and the third argument, with the pack path
            // between them.
            items.add(new DecorationItem(name, pack.getPath(), name));
          }
          // put replaces any list already stored under the same id, so with a repeated pack id
          // only the last pack's items remain.
          ItemCategoryCache.categoriesByCategoryId.put(pack.getId(), items);
        }
        return;
      }
      // Modes 1 to 3 and the default all print the trace, and each needs the item to be a
      // Throwable or the cast fails.
      case 1:
        ((Throwable)item).printStackTrace();
        return;
      case 2:
        ((Throwable)item).printStackTrace();
        return;
      case 3:
        ((Throwable)item).printStackTrace();
        return;
      default:
        ((Throwable)item).printStackTrace();
        return;
    }
  }

  @Override
  public Object apply(Object item)
  {
    switch (this.mode)
    {
      case 0:
      {
        TierItemMapper mapper = (TierItemMapper)item;
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        TemplateRepository repository = TemplateRepository.INSTANCE;
        StateRestoreLoader source = StateRestoreLoader.FONTS;
        // Nothing runs yet: SingleFromCallable calls the loader only when the returned Single is
        // subscribed, and SingleMap then applies the mapper to that result.
        SingleFromCallable single = new SingleFromCallable(source);
        AssetItemMapper listMapper = new AssetItemMapper(mapper);
        return new SingleMap(single, listMapper);
      }
      default:
      {
        File file = (File)item;
        Intrinsics.checkNotNullParameter(file, "file");
        CropLimits limits = CropLimits.INSTANCE;
        // The decode is bounded by the crop module's maximum resolution, with width and height
        // passed separately.
        Size size = CropLimits.MAX_RESOLUTION;
        String path = file.getAbsolutePath();
        AppUtils utils = AppUtils.defaultInstance;
        Context context = AppContextHolder.context;
        // The application context is a static set later; reading it before it is set throws here
        // instead of passing null on.
        if (context == null)
        {
          Intrinsics.throwUninitializedPropertyAccessException("context");
          throw null;
        }
        Intrinsics.checkNotNullExpressionValue(path, "filePath");
        Bitmap bitmap = utils.decodeSampledBitmap(context, path, size.getWidth(), size.getHeight());
        if (bitmap == null)
        {
          // A failed decode becomes an exception, so the stream errors instead of emitting a
          // provider with no bitmap.
          throw new IllegalStateException("Can't create drawable from path: " + path);
        }
        return new BitmapProvider(false, path, false, bitmap, StickerType.IMAGE);
      }
    }
  }
}

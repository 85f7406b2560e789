/*
 * Four RxJava Function callbacks in one class, chosen by mode. Mode 0 wraps each AssetItem in a
 * list in a GardaRoItem. Mode 1 is an error fallback that ignores the Throwable and parses the
 * bundled json/frames.json into a frame list. Mode 2 decodes a File within
 * CropLimits.MAX_RESOLUTION and pairs its path with the bitmap, and any other mode wraps a list in
 * AlnoZaBackground.ResultBackground. The static constants are the shared instances of each mode.
 */
package app.callbacks2;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Size;

import app.collage.item.GardaRoItem;
import app.crop.CropLimits;
import core.AppContextHolder;
import app.framecache.FrameCacheStore;
import app.framecache.FrameListToken;
import alnoza.AlnoZaBackground;
import app.model.AssetItem;
import app.photo.AppUtils;
import app.data.JsonParser;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import app.util.StreamUtil;

public final class ItemFunction
  implements Function
{
  public static final ItemFunction ASSET_ITEM;
  public static final ItemFunction FRAMES;
  public static final ItemFunction BITMAP;
  public static final ItemFunction GROUP;
  /**
   * Picks the branch in apply, and the incoming item must have the type that branch casts to.
   */
  public final int mode;

  static
  {
    ASSET_ITEM = new ItemFunction(0);
    FRAMES = new ItemFunction(1);
    BITMAP = new ItemFunction(2);
    GROUP = new ItemFunction(3);
  }

  public ItemFunction(int mode)
  {
    this.mode = mode;
  }

  @Override
  public final Object apply(Object item)
  {
    switch (this.mode)
    {
      case 0:
      {
        Iterable assets = (List)item;
        Intrinsics.checkNotNullParameter(assets, "list");
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(assets, 10));
        for (AssetItem assetItem : (Iterable<AssetItem>)assets)
        {
          Intrinsics.checkNotNullParameter(assetItem, "assetItem");
          list.add(new GardaRoItem(assetItem));
        }
        return list;
      }
      case 1:
      {
        Throwable error = (Throwable)item;
        int version = FrameCacheStore.version;
        Intrinsics.checkNotNullParameter(error, "it");
        Context context = AppContextHolder.context;
        if (context == null)
        {
          Intrinsics.throwUninitializedPropertyAccessException("context");
          throw null;
        }
        // The error is not examined: any failure upstream is answered with the frame list bundled
        // as an asset.
        String json = StreamUtil.readAsset(context, "json/frames.json");
        JsonParser parser = JsonParser.INSTANCE;
        // The type token carries the generic element type that a plain Class cannot, so the parser
        // builds a typed list.
        Type type = new FrameListToken().getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<T>() {}.type");
        List frames = (List)parser.fromJson(json, type);
        // A null parse result makes requireNonNull throw a NullPointerException with this message,
        // so the fallback itself fails.
        Objects.requireNonNull(frames, "Null of frame local");
        return frames;
      }
      case 2:
      {
        File file = (File)item;
        Intrinsics.checkNotNullParameter(file, "file");
        CropLimits limits = CropLimits.INSTANCE;
        Size size = CropLimits.MAX_RESOLUTION;
        String path = file.getAbsolutePath();
        AppUtils utils = AppUtils.defaultInstance;
        Context context = AppContextHolder.context;
        if (context == null)
        {
          Intrinsics.throwUninitializedPropertyAccessException("context");
          throw null;
        }
        Intrinsics.checkNotNullExpressionValue(path, "filePath");
        // The decode is bounded by the crop module's maximum resolution, with width and height
        // passed separately.
        Bitmap bitmap = utils.decodeSampledBitmap(context, path, size.getWidth(), size.getHeight());
        if (bitmap == null)
        {
          // A failed decode becomes an exception instead of a pair with a null bitmap.
          throw new IllegalStateException("Can't create drawable from path: " + path);
        }
        // The Kotlin Pair holds the path first and the bitmap second.
        return new Pair(path, bitmap);
      }
      default:
      {
        List list = (List)item;
        Intrinsics.checkNotNullParameter(list, "it");
        return new AlnoZaBackground.ResultBackground(list);
      }
    }
  }
}

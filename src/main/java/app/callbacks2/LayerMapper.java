/*
 * Three RxJava Function callbacks for layer lists, chosen by mode. Mode 0 turns EmojiPack entries
 * into CategoryUI rows with an icon path and a FREE tier. Mode 1 answers any Throwable with an
 * empty list, and other modes answer it with the layers parsed from the bundled
 * json/backgroundLayers.json. Modes 1 and 2 both take a Throwable and return a replacement list.
 */
package app.callbacks2;

import android.content.Context;

import app.collage.item.CategoryFeatureVariant;
import app.collage.item.CategoryUI;
import core.AppContextHolder;
import app.model.EmojiPack;
import app.layer.cache.LayerCache;
import app.layer.cache.LayerListTypeToken;
import app.model2.Tier;
import app.data.JsonParser;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import app.util.StreamUtil;

public final class LayerMapper
  implements Function
{
  public static final LayerMapper LAYER_ITEMS;
  public static final LayerMapper ERROR_FALLBACK;
  public static final LayerMapper JSON_FALLBACK;
  /**
   * Picks the branch in apply; modes 1 and 2 cast the item to Throwable, mode 0 to List.
   */
  public final int mode;

  static
  {
    LAYER_ITEMS = new LayerMapper(0);
    ERROR_FALLBACK = new LayerMapper(1);
    JSON_FALLBACK = new LayerMapper(2);
  }

  public LayerMapper(int mode)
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
        Iterable packs = (List)item;
        Intrinsics.checkNotNullParameter(packs, "list");
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(packs, 10));
        for (EmojiPack pack : (Iterable<EmojiPack>)packs)
        {
          // The relative path and the icon name are appended with no separator between them, so
          // the relative path has to end with its own slash.
          String iconPath = androidx.activity.f_2.g("file:///android_asset/").append(pack.getRelativePath()).append(pack.getIcon())
              .toString();
          // Every pack is marked FREE, and the pack itself travels with the variant.
          CategoryFeatureVariant variant = new CategoryFeatureVariant(iconPath, pack.getName(), CollectionsKt.listOf(Tier.FREE), pack);
          list.add(new CategoryUI(variant));
        }
        return list;
      }
      case 1:
      {
        Throwable error = (Throwable)item;
        StickerCache repository = StickerCache.INSTANCE;
        Intrinsics.checkNotNullParameter(error, "it");
        // The error is discarded, and downstream receives an empty list instead of the failure.
        return EmptyList.INSTANCE;
      }
      default:
      {
        Throwable error = (Throwable)item;
        int version = LayerCache.VERSION;
        Intrinsics.checkNotNullParameter(error, "it");
        Type type = new LayerListTypeToken().getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<T>() {}.type");
        JsonParser parser = JsonParser.INSTANCE;
        Context context = AppContextHolder.context;
        if (context == null)
        {
          Intrinsics.throwUninitializedPropertyAccessException("context");
          throw null;
        }
        // Any upstream error is replaced by the bundled layer list; the type token keeps the
        // generic element type for parsing.
        List layers = (List)parser.fromJson(StreamUtil.readAsset(context, "json/backgroundLayers.json"), type);
        // A null parse result becomes an empty list, so this fallback never returns null.
        return layers == null ? EmptyList.INSTANCE : layers;
      }
    }
  }
}

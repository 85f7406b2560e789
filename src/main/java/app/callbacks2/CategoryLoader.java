/*
 * Does one of two jobs in call(), chosen by mode. Mode 0 resolves a category id to WelreRioData:
 * the id colors yields the colour resources as free items, and any other id is looked up in
 * StickerCache, where the pack's items become image URLs paired with the tiers that unlock the
 * pack. Any other mode decodes argument as a file path into a PreparedShapeData bitmap. All work
 * is synchronous and reads the app-wide context and caches.
 */
package app.callbacks2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import app.collage.item.LayerColorItem;
import app.collage.item.LayerImageItem;
import core.AppContextHolder;
import app.welrerio.WelreRioData;
import app.model.ColorData;
import app.model.LayerPack;
import app.model2.Tier;
import app.photo.AppUtils;
import util.UrlUtils;
import gardaro.GardaRoViewModel;
import app.data.UnlockChecker;

import com.allelix.foto.collagemaker.R;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

public final class CategoryLoader
  implements Callable
{

  /**
   * Mode 0 treats argument as a category id and builds WelreRioData. Any other mode treats it
   * as a file path and decodes a shape bitmap.
   */
  public final int mode;
  public final String argument;

  public CategoryLoader(String argument, int mode)
  {
    this.mode = mode;
    this.argument = argument;
  }

  @Override
  public final Object call()
  {
    int mode = this.mode;
    Object found = null;
    switch (mode)
    {
      case 0:
      {
        String categoryId = this.argument;
        Tier free = Tier.FREE;
        Intrinsics.checkNotNullParameter(categoryId, "$categoryId");

        // The colors id skips the sticker lookup entirely and is handled after this block.
        if (!Intrinsics.areEqual(categoryId, "colors"))
        {
          StickerCache cache = StickerCache.INSTANCE;
          // Linear scan that stops at the first pack with the id, so when ids repeat the earliest
          // pack wins.
          for (Object element : StickerCache.stickers)
          {
            if (Intrinsics.areEqual(((LayerPack)element).getId(), categoryId))
            {
              found = element;
              break;
            }
          }
          LayerPack pack = (LayerPack)found;
          if (pack == null)
          {
            EmptyList empty = EmptyList.INSTANCE;
            // An unknown id gives an empty result with a blank id rather than an error.
            return new WelreRioData("", empty, empty);
          }

          List unlockTiers;
          // An unlocked category is reported as FREE only, whatever the pack's unlock type says.
          if (UnlockChecker.INSTANCE.isLayersUnlocked(categoryId))
          {
            unlockTiers = CollectionsKt.listOf(free);
          }
          else
          {
            String unlockType = pack.getUnlockType();
            Intrinsics.checkNotNullParameter(unlockType, "unlockType");
            Tier[] tiers = Tier.values();
            ArrayList list = new ArrayList();
            // keeps the tiers whose tag matches the pack's unlock type
            for (Tier tier : tiers)
            {
              // Case-sensitive substring test: an unlock type that contains the tags of two tiers
              // adds both, in enum order, and a type that contains no tag leaves the list empty.
              if (StringsKt.contains(unlockType, tier.getTag(), false))
              {
                list.add(tier);
              }
            }
            unlockTiers = list;
          }

          String detailId = pack.getId();
          String path = pack.getPath();
          Iterable names = pack.getItems();
          Intrinsics.checkNotNullParameter(path, "path");
          Intrinsics.checkNotNullParameter(names, "list");
          int size = CollectionsKt.collectionSizeOrDefault(names, 10);
          ArrayList detailItems = new ArrayList(size);

          for (String name : (Iterable<String>)names)
          {
            // Each item address is the fixed asset base joined with the pack path and the item
            // name by UrlUtils.concat.
            String url = UrlUtils.concat("http://assets.example:1113/", path, name);
            detailItems.add(new LayerImageItem(url));
          }
          return new WelreRioData(detailId, unlockTiers, detailItems);
        }

        // Colour items are always free.
        List unlockTiers = CollectionsKt.listOf(free);
        Context context = AppContextHolder.context;
        if (context == null)
        {
          Intrinsics.throwUninitializedPropertyAccessException("context");
          throw null;
        }
        String[] stringArray = context.getResources().getStringArray(R.array.colors);
        Intrinsics.checkNotNullExpressionValue(stringArray, "EditorApp.context.resour\u2026ringArray(R.array.colors)");

        Iterable colorStrings = ArraysKt.asList(stringArray);
        int size = CollectionsKt.collectionSizeOrDefault(colorStrings, 10);
        ArrayList colors = new ArrayList(size);

        for (String colorString : (Iterable<String>)colorStrings)
        {
          // parseColor throws IllegalArgumentException for a string it cannot parse, which aborts
          // the whole colour list.
          int parsedColor = Color.parseColor(colorString);
          ColorData colorData = new ColorData(parsedColor);
          colors.add(new LayerColorItem(colorData));
        }
        return new WelreRioData("colors", unlockTiers, colors);
      }
      default:
      {
        String path = this.argument;
        Intrinsics.checkNotNullParameter(path, "$path");

        AppUtils utils = AppUtils.defaultInstance;
        Context context = AppContextHolder.context;
        if (context == null)
        {
          Intrinsics.throwUninitializedPropertyAccessException("context");
          throw null;
        }
        // Unlike the decoders for asset files, this passes -1 for both bounds instead of the
        // CropLimits maximum resolution.
        Bitmap bitmap = utils.decodeSampledBitmap(context, path, -1, -1);
        if (bitmap == null)
        {
          // A failed decode is turned into an exception so callers never get a shape without a
          // bitmap.
          String message = "Can't create shape from path: " + path;
          throw new IllegalStateException(message);
        }
        return new GardaRoViewModel.PreparedShapeData(bitmap);
      }
    }
  }
}

/*
 * Two list-mapping callbacks chosen by mode. Mode 0 maps ColorData to ColorItem entries behind a
 * leading ColorPickItem. Any other mode maps TextType values to TextTemplateItem entries that hold
 * the template's preview file path and the tiers that unlock it, and an item's position in the
 * list decides whether it is free.
 */
package app.callbacks2;

import app.collage.item.ColorItem;
import app.collage.item.ColorPickItem;
import app.collage.item.TextTemplateItem;
import app.effect.TextTemplateCache;
import app.font.model.TextType;
import app.model.ColorData;
import app.model2.Tier;
import app.data.UnlockChecker;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ListMapper
  implements Function
{

  public static final ListMapper COLOR_LIST;
  public static final ListMapper PREVIEW_LIST;
  public final int mode;

  static
  {
    COLOR_LIST = new ListMapper(0);
    PREVIEW_LIST = new ListMapper(1);
  }

  public ListMapper(int mode)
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
        Iterable colors = (List)item;
        Intrinsics.checkNotNullParameter(colors, "list");
        ArrayList list = new ArrayList();
        // The pick item always comes first, so an empty colour list gives a one-item result.
        list.add(ColorPickItem.instance);
        int size = CollectionsKt.collectionSizeOrDefault(colors, 10);
        ArrayList colorItems = new ArrayList(size);

        for (ColorData colorData : (Iterable<ColorData>)colors)
        {
          Intrinsics.checkNotNullParameter(colorData, "colorData");
          colorItems.add(new ColorItem(colorData));
        }

        list.addAll(colorItems);
        return list;
      }
      default:
      {
        Iterable types = (List)item;
        Intrinsics.checkNotNullParameter(types, "list");
        int size = CollectionsKt.collectionSizeOrDefault(types, 10);
        ArrayList list = new ArrayList(size);
        int index = 0;
        for (Object element : types)
        {
          int nextIndex = index + 1;
          // The index turns negative only when it overflows past Integer.MAX_VALUE items, and then
          // this throws.
          if (index < 0)
          {
            CollectionsKt.throwIndexOverflow();
            throw null;
          }

          TextType textType = (TextType)element;
          // Only the absolute path of the template's preview file is kept in the item.
          String path = TextTemplateCache.INSTANCE.getTemplateFile(textType).getAbsolutePath();
          Intrinsics.checkNotNullExpressionValue(path, "previewImageFile.absolutePath");
          UnlockChecker checker = UnlockChecker.INSTANCE;
          // the first templates are free, the rest only while unlocked
          boolean free;
          // If maxFreeLayers were 3, indexes 0, 1 and 2 would be free, and from index 3 on an item
          // is free only while the unlock_text_templates unlock is still within adTtl.
          if (index < UnlockChecker.maxFreeLayers)
          {
            free = true;
          }
          else if (checker.isUnlockedWithin("unlock_text_templates", UnlockChecker.adTtl))
          {
            free = true;
          }
          else
          {
            free = false;
          }
          // Locked templates list both ADS and PREMIUM as ways to unlock them.
          List tiers = free ? CollectionsKt.listOf(Tier.FREE) : CollectionsKt.listOf(Tier.ADS, Tier.PREMIUM);
          list.add(new TextTemplateItem(path, textType, tiers));
          index = nextIndex;
        }

        return list;
      }
    }
  }
}

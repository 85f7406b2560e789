/*
 * Fills ItemCache.selectedItems once, with one AdjustEffect per AdjustType set to that type's
 * default value, and returns the shared list itself. Later calls skip the fill while the list is
 * non-empty, so every caller gets the same mutable list.
 */
package app.callbacks2;

import app.adjust.AdjustType;
import app.model.Effect;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class EnumPresetLoader
  implements Callable
{

  public static final EnumPresetLoader INSTANCE;

  static
  {
    INSTANCE = new EnumPresetLoader();
  }

  @Override
  public final Object call()
  {
    ArrayList items = ItemCache.selectedItems;
    if (items.isEmpty())
    {
      AdjustType[] types = AdjustType.values();
      ArrayList list = new ArrayList(types.length);

      for (AdjustType type : types)
      {
        list.add(new Effect.AdjustEffect(type, type.getDefaultValue()));
      }

      items.addAll(list);
    }

    return ItemCache.selectedItems;
  }
}

/*
 * Fills ItemCache.pendingItems once, with one NormalEffect for each value in the supplied int
 * array, and then returns that shared list. Later calls find it non-empty and skip the fill, so
 * all callers share one mutable list.
 */
package app.callbacks2;

import app.model.Effect;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PresetLoader
  implements Callable
{

  public static final PresetLoader INSTANCE;

  static
  {
    INSTANCE = new PresetLoader();
  }

  @Override
  public final Object call()
  {
    ArrayList items = ItemCache.pendingItems;
    if (items.isEmpty())
    {
      int[] types = androidx.activity.f_2.a();
      ArrayList list = new ArrayList(types.length);

      for (int type : types)
      {
        list.add(new Effect.NormalEffect(type));
      }

      items.addAll(list);
    }

    return ItemCache.pendingItems;
  }
}

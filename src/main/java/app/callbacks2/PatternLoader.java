/*
 * Fills ItemCache.cachedItems once, with one GlitchEffect for each value in the supplied int array
 * and 70 as the second argument, and then returns that shared list. Later calls find it non-empty
 * and skip the fill, so all callers share one mutable list.
 */
package app.callbacks2;

import app.model.Effect;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PatternLoader
  implements Callable
{
  public static final PatternLoader INSTANCE;

  static
  {
    INSTANCE = new PatternLoader();
  }

  public PatternLoader()
  {
  }

  @Override
  public final Object call()
  {
    ArrayList items = ItemCache.cachedItems;

    if (items.isEmpty())
    {
      int[] types = androidx.activity.e_2.a();
      ArrayList list = new ArrayList(types.length);

      for (int type : types)
      {
        list.add(new Effect.GlitchEffect(type, 70));
      }

      items.addAll(list);
    }

    return ItemCache.cachedItems;
  }
}

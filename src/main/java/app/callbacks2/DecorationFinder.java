/*
 * Returns the first DecorationsPack in ItemCategoryCache.categories, in iteration order, whose id
 * equals decorationId. When no pack matches, call() throws a NullPointerException naming the id
 * instead of returning null, so a Single built from it fails.
 */
package app.callbacks2;

import app.model.DecorationsPack;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.concurrent.Callable;

public final class DecorationFinder
  implements Callable
{
  public final String decorationId;

  public DecorationFinder(String decorationId)
  {
    this.decorationId = decorationId;
  }

  @Override
  public final Object call()
  {
    String id = this.decorationId;
    Intrinsics.checkNotNullParameter(id, "$id");
    Iterator iterator = ItemCategoryCache.categories.iterator();
    // The do-while leaves found null only when the iterator runs out; otherwise it exits holding
    // the matching pack.
    Object found;
    do
    {
      if (!iterator.hasNext())
      {
        found = null;
        break;
      }
      found = iterator.next();
    }
    while (!Intrinsics.areEqual(((DecorationsPack)found).getId(), id));

    DecorationsPack pack = (DecorationsPack)found;
    if (pack == null)
    {
      throw new NullPointerException("null decoration id: " + id);
    }
    return pack;
  }
}

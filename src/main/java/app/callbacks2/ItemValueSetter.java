/*
 * Sets adjustProgress to status on the first GlitchEffect in the list whose converted type equals
 * itemId, and returns Unit so it can serve as a map step. The list's effects are changed in place;
 * when nothing matches, the list is left untouched and no error is raised.
 */
package app.callbacks2;

import app.model.Effect;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class ItemValueSetter
  implements Function {
  public final int status;
  public final String itemId;
  public ItemValueSetter(int status, String itemId)
  {
    super();
    this.status = status;
    this.itemId = itemId;
  }

  @Override
  public final Object apply(Object item)
  {
    int status = this.status;
    String id = this.itemId;
    Iterable effects = (List)item;
    Intrinsics.checkNotNullParameter(id, "$id");
    Intrinsics.checkNotNullParameter(effects, "list");
    Iterator iterator = effects.iterator();

    Object found;
    // Loops until a match breaks out, or sets found to null once the iterator is exhausted.
    for (; ; ) {
      if (iterator.hasNext()) {
        found = iterator.next();
        Effect.GlitchEffect effect = (Effect.GlitchEffect) found;
        // Stops at the first match, so any later effects with the same id are not updated.
        if (Intrinsics.areEqual(androidx.activity.e_2.c(effect.type), id)) {
          break;
        }
        continue;
      }
      found = null;
      break;
    }
    Effect.GlitchEffect match = (Effect.GlitchEffect) found;
    if (match != null) {
      match.adjustProgress = status;
    }
    return Unit.INSTANCE;
  }
}

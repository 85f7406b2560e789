/*
 * Builds the gradient picker list synchronously: a GradientNoneItem placeholder first, then the
 * image gradients and after them the colour gradients from LiveContentCache. Each group is mapped
 * by a callback that shares one CollageUtils, and each blockingGet waits for its source and
 * rethrows any failure.
 */
package app.callbacks2;

import app.collage.item.GradientNoneItem;
import app.collage.util.CollageUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

public final class GradientLoader
  implements Callable
{
  /**
   * The only constructor sets this to true, so the none item is always added.
   */
  public final boolean includeDefault;

  public GradientLoader()
  {
    this.includeDefault = true;
  }

  @Override
  public final Object call()
  {
    boolean includeDefault = this.includeDefault;
    CollageUtils mapper = new CollageUtils();

    ArrayList list = new ArrayList();
    if (includeDefault)
    {
      list.add(GradientNoneItem.INSTANCE);
    }

    LiveContentCache repository = LiveContentCache.INSTANCE;

    Object images = repository.getImageGradients().map(new EventRouter(mapper, 2)).blockingGet();

    Intrinsics.checkNotNullExpressionValue(images, "GradientRepository.getIm\u2026           .blockingGet()");
    list.addAll((Collection)images);

    Object colors = repository.getColorGradients().map(new MultiActionCallback(mapper, 1)).blockingGet();

    Intrinsics.checkNotNullExpressionValue(colors, "GradientRepository.getCo\u2026           .blockingGet()");
    list.addAll((Collection)colors);

    return list;
  }
}

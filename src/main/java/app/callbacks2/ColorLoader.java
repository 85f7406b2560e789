/*
 * Builds the colour picker list synchronously: a VeldeNexPickPlainItem placeholder first, then the
 * resource colours from EditorDataLoader.RESOURCE_COLORS converted by ColorListMapper2. The shared
 * instance can be handed to Single.fromCallable, and each call builds a new list.
 */
package app.callbacks2;

import app.collage.item.VeldeNexPickPlainItem;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

public final class ColorLoader
  implements Callable
{
  public static final ColorLoader instance;

  static
  {
    ColorLoader loader = new ColorLoader();
    instance = loader;
  }

  @Override
  public final Object call()
  {
    app.mapping.Preconditions mapper = new app.mapping.Preconditions();

    ArrayList list = new ArrayList();
    list.add(VeldeNexPickPlainItem.instance);

    // blockingGet holds the caller until the colours are loaded and mapped, and rethrows any
    // failure from either step.
    Object colors = Single.fromCallable(EditorDataLoader.RESOURCE_COLORS).map(new ColorListMapper2(mapper)).blockingGet();

    Intrinsics.checkNotNullExpressionValue(colors, "ColorRepository.getColor\u2026           .blockingGet()");
    list.addAll((Collection)colors);

    return list;
  }
}

/*
 * Builds the list of filter items for a FilterType on the calling thread: a FilterNoneItem first,
 * then effects from PatternLoader for ordinal 1 or from PresetLoader for ordinal 0, each mapped
 * with the stored background image. Both loads use blockingGet, so call() waits until the chosen
 * source and its mapper finish.
 */
package app.callbacks2;

import app.collage.item.FilterNoneItem;
import app.overlay.ItemMapper;
import app.model2.FilterType;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

public final class BackgroundLoader
  implements Callable
{

  public final FilterType type;
  public final String backgroundImage;

  public BackgroundLoader(FilterType type, String backgroundImage)
  {
    this.type = type;
    this.backgroundImage = backgroundImage;
  }

  @Override
  public final Object call()
  {
    FilterType type = this.type;
    String backgroundImage = this.backgroundImage;
    Intrinsics.checkNotNullParameter(type, "$type");
    Intrinsics.checkNotNullParameter(backgroundImage, "$backgroundImage");
    ItemMapper mapper = new ItemMapper();

    ArrayList list = new ArrayList();
    // The none item always stays first, and for a type whose ordinal is neither 0 nor 1 it is the
    // only entry.
    list.add(new FilterNoneItem());
    switch (type.ordinal())
    {
      case 1:
      {
        ItemCache cache = ItemCache.INSTANCE;
        // blockingGet rethrows any failure from the loader or the mapper out of call().
        Object effects = Single.fromCallable(PatternLoader.INSTANCE).map(new BackgroundItemMapper(mapper, backgroundImage)).blockingGet();

        Intrinsics.checkNotNullExpressionValue(effects, "FilterRepository.getGlit\u2026           .blockingGet()");
        list.addAll((Collection)effects);
        break;
      }
      case 0:
      {
        ItemCache cache = ItemCache.INSTANCE;
        Object effects = Single.fromCallable(PresetLoader.INSTANCE).map(new BackgroundImageMapper(mapper, backgroundImage)).blockingGet();

        Intrinsics.checkNotNullExpressionValue(effects, "FilterRepository.getPres\u2026           .blockingGet()");
        list.addAll((Collection)effects);
        break;
      }
    }
    return list;
  }
}

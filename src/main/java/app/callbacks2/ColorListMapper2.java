/*
 * Maps a list of ColorData to ColorWordColorItem entries, one per colour and in the same order;
 * ColorLoader applies it to the resource colour list. The Preconditions instance held in mapper is
 * only null-checked and takes no part in the conversion.
 */
package app.callbacks2;

import app.collage.item.ColorWordColorItem;
import app.model.ColorData;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ColorListMapper2
  implements Function
{
  public final app.mapping.Preconditions mapper;

  public ColorListMapper2(app.mapping.Preconditions mapper)
  {
    this.mapper = mapper;
  }

  @Override
  public final Object apply(Object item)
  {
    app.mapping.Preconditions mapper = this.mapper;
    Iterable colors = (List)item;
    Intrinsics.checkNotNullParameter(mapper, "$mapper");
    Intrinsics.checkNotNullParameter(colors, "list");
    // Presizes to the colour count, or to 10 when the input is not a Collection.
    ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(colors, 10));

    for (ColorData colorData : (Iterable<ColorData>)colors)
    {
      Intrinsics.checkNotNullParameter(colorData, "colorData");
      list.add(new ColorWordColorItem(colorData));
    }
    return list;
  }
}

/*
 * RxJava Function with two shared instances. Kind 0 (ZERO) wraps a list into FeatureData for the
 * emoji feature. Any other kind (ONE) maps each DecorationsPack to a CategoryItem2. Its
 * CategoryFeature carries a content URL, the pack name, a free tier and the pack itself. Output
 * order follows the input packs.
 */
package app.editor.handlers;

import app.collage.item.CategoryFeature;
import app.collage.item.CategoryFeatureVariant;
import app.collage.item.CategoryItem2;
import app.editor.FeatureData;
import app.feature.AddFeature;
import app.model.DecorationsPack;
import app.model2.Tier;

import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;



import kotlin.jvm.internal.Reflection;

import io.reactivex.functions.Function;

public final class PackMapper implements Function {

  public static final PackMapper ONE = new PackMapper(1);
  public static final PackMapper ZERO = new PackMapper(0);

  public final int kind;

  public PackMapper(int i) {
    this.kind = i;
  }

  @Override
  public final Object apply(Object obj) {
    switch (this.kind) {
      case 0:
        List list = (List) obj;
        return new FeatureData(
            Reflection.getOrCreateKotlinClass(CategoryFeatureVariant.class),
            list,
            AddFeature.EMOJI,
            0);
      default:
        Iterable<DecorationsPack> iterable = (List) obj;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
          DecorationsPack decorationsPack = (DecorationsPack) it.next();
          String path = decorationsPack.getPath();
          String suffix =
              CollectionUtils.firstOrNull(decorationsPack.getData());
          // A null suffix becomes empty, so string concatenation does not insert the text null
          // into the URL.
          if (suffix == null) {
            suffix = "";
          }
          // The URL is the fixed base, then the pack path, then the suffix, with no separators
          // added between them.
          arrayList.add(new CategoryItem2(new CategoryFeature(
              "http://content.example:1113/" + path + suffix,
              decorationsPack.getName(),
              CollectionsKt.listOf(Tier.FREE),
              decorationsPack)));
        }
        return arrayList;
    }
  }
}

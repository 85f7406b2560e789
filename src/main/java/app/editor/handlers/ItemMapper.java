/*
 * RxJava Function with three shared instances picked by kind. Kind 0 wraps a non-empty decoration
 * list into FeatureData for the decorations feature. Kind 1 turns emoji packs into one
 * EmojiListItem per pack, holding one free-tier EmojiItem per asset file. Any other kind turns a
 * font name into a Single that loads fonts and maps the result. Output lists keep the input order.
 */
package app.editor.handlers;

import app.callbacks2.FontLoader;
import app.collage.item.CategoryFeature;
import app.collage.item.EmojiItem;
import app.collage.item.EmojiListItem;
import app.editor.FeatureData;
import app.feature.AddFeature;
import app.model.AssetItem;
import app.model.EmojiPack;
import app.model2.Tier;
import com.applovin.exoplayer2.analytics.TaskCallback;

import kotlin.collections.CollectionsKt;

import io.reactivex.internal.operators.single.SingleFromCallable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;


import kotlin.jvm.internal.Reflection;

import io.reactivex.functions.Function;

import io.reactivex.internal.operators.single.SingleMap;

public final class ItemMapper implements Function {

  public static final ItemMapper ONE = new ItemMapper(1);
  public static final ItemMapper TWO = new ItemMapper(2);
  public static final ItemMapper ZERO = new ItemMapper(0);

  public final int kind;

  public ItemMapper(int i) {
    this.kind = i;
  }

  @Override
  public final Object apply(Object obj) {
    switch (this.kind) {
      case 0:
        List list = (List) obj;
        // An empty list throws, so the Rx stream ends with an error instead of emitting an empty
        // feature.
        if (!list.isEmpty()) {
          return new FeatureData(
              Reflection.getOrCreateKotlinClass(CategoryFeature.class),
              list,
              AddFeature.DECORATIONS,
              0);
        }
        throw new NullPointerException("Empty decoration items");
      case 1:
        Iterable<EmojiPack> iterable = (List) obj;
        // Presized to the input's size when it is a Collection, otherwise to 10.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
          EmojiPack emojiPack = (EmojiPack) it.next();
          Iterable<String> iterable2 = emojiPack.getItems();
          Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
          for (String str : iterable2) {
            // The asset path appends the pack's relative path and then the file name with no
            // separator added between them.
            arrayList2.add(new EmojiItem(
                emojiPack.getId(),
                CollectionsKt.listOf(Tier.FREE),
                new AssetItem(androidx.activity.f_2.g(
                    "file:///android_asset/")
                    .append(emojiPack.getRelativePath())
                    .append(str)
                    .toString())));
          }
          arrayList.add(new EmojiListItem(
              emojiPack.getId(),
              (List) arrayList2));
        }
        return arrayList;
      default:
        String str2 = (String) obj;
        // The font name is turned into a source that runs FontLoader through CallableSource and
        // maps the result with TaskCallback.
        FontLoader fontLoader = new FontLoader(true);
        SingleFromCallable callableSource = new SingleFromCallable<>(fontLoader);
        TaskCallback fontMapper = new TaskCallback(str2, 3);
        // The Single is returned unsubscribed, so no font loading starts until something
        // subscribes to it.
        return new SingleMap<>(callableSource,
            fontMapper);
    }
  }
}

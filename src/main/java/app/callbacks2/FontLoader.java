/*
 * Assembles the full font list synchronously from three sources, in this order: imported fonts
 * from TemplateRepository mapped by FileItemMapper, font packs mapped by AssetItemMapper, then the
 * FontItem entries held in jh.TemplateRepository.cache mapped one by one. One TierItemMapper
 * serves all three mappings. Each blockingGet waits for its source and rethrows its failure, so a
 * single failing source fails the whole call.
 */
package app.callbacks2;

import app.model.FontResponse;
import pricing.TierItemMapper;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

public final class FontLoader
  implements Callable
{

  /**
   * Passed unchanged to getImportedFonts, which decides its effect.
   */
  public final boolean includeImported;

  public FontLoader(boolean includeImported)
  {
    this.includeImported = includeImported;
  }

  @Override
  public final Object call()
  {
    boolean includeImported = this.includeImported;
    TierItemMapper mapper = new TierItemMapper();
    ArrayList fontList = new ArrayList();
    TemplateRepository repository = TemplateRepository.INSTANCE;

    Single importedFonts = repository.getImportedFonts(includeImported);
    FileItemMapper fileMapper = new FileItemMapper(mapper);
    Object imported = new SingleMap(importedFonts, fileMapper).blockingGet();

    Intrinsics.checkNotNullExpressionValue(imported, "FontRepository.getImport\u2026           .blockingGet()");
    fontList.addAll((Collection)imported);

    Single packs = repository.getPacks();
    AssetItemMapper assetMapper = new AssetItemMapper(mapper);
    Object assets = new SingleMap(packs, assetMapper).blockingGet();

    Intrinsics.checkNotNullExpressionValue(assets, "FontRepository.getAssets\u2026           .blockingGet()");
    fontList.addAll((Collection)assets);

    jh.TemplateRepository cache = jh.TemplateRepository.instance;
    List cachedFonts = jh.TemplateRepository.cache;
    // Presizes to the cached font count, or to 10 when the cache is not a Collection.
    ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(cachedFonts, 10));
    for (FontResponse.FontItem font : (List<FontResponse.FontItem>)cachedFonts)
    {
      items.add(mapper.createItem(font));
    }
    fontList.addAll(items);
    return fontList;
  }
}

/*
 * Packs many small RxJava consumer and mapping steps into one class. accept takes emitted values
 * and pushes them into a dialog adapter, an image background or a view model. apply turns lists
 * into item wrappers, supplies the bundled sticker list on error, pairs a font path with a list,
 * or maps any Long to the stored target. Each case casts target and the incoming value to fixed
 * types, so a kind paired with the wrong objects fails with a ClassCastException when called.
 */
package com.applovin.exoplayer2.analytics;

import android.content.Context;
import android.graphics.Bitmap;

import app.adapter.flex.ItemAdapter;
import adjust.AdjustFilterViewModel;
import core.AppContextHolder;
import belvora.BelvoRaViewModel;
import app.cache.FileCachedSource;
import app.data.JsonParser;
import app.data.UnlockChecker;
import app.decor.lock.DecoratorViewModel;
import app.collage.sizepicker.ExpandItemsDialog;
import app.editor.effects.Background;
import app.editor.gradient.GradientViewModel;
import alnoza.AlnoZaViewModel;
import app.collage.item.DecorationItem;
import app.collage.item.ExpandColorItem;
import app.dialog.base.SingleEventLiveData;
import pricing.PremiumItemMapper;
import app.model.ColorData;
import app.model.DecorationsPack;
import app.stickers.cache.StickerItemsCache;
import app.model2.Tier;

import app.util.StreamUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;

/**
 * kind selects the branch in accept and apply. The same number means something different in
 * each method, and target must match the branch taken.
 */
public final class TaskCallback implements Consumer, Function {

    public final int kind;

    public final Object target;

    public TaskCallback(Object obj, int index) {
        this.kind = index;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // Case 0: indexFilter, when set, picks a position from the new list. A result of -1,
            // or a missing filter, leaves the selection unchanged.
            case 0:
                ExpandItemsDialog dialog = (ExpandItemsDialog) this.target;
                List items = (List) obj;
                int i = ExpandItemsDialog.UNSET;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Function1 function1 = dialog.indexFilter;
                int intValue;
                if (function1 != null) {
                    Intrinsics.checkNotNullExpressionValue(items, "it");
                    intValue = ((Number) function1.invoke(items)).intValue();
                } else {
                    intValue = -1;
                }
                if (intValue != -1) {
                    // The selection is applied before the new items are handed to the adapter.
                    dialog.getAdapter().selectPosition(intValue);
                }
                ItemAdapter adapter = dialog.getAdapter();
                Intrinsics.checkNotNullExpressionValue(items, "it");
                ItemAdapter.updateDataSetDefault(adapter, items, false, 2, null);
                return;
            case 1:
                // Case 1 stores the loaded bitmap on the captured background, replacing whatever
                // bitmap it held.
                Background.ImageBackground tempStateBackground = (Background.ImageBackground) this.target;
                Bitmap loadedBitmap = (Bitmap) obj;
                Intrinsics.checkNotNullParameter(tempStateBackground, "$tempStateBackground");
                tempStateBackground.bitmap = loadedBitmap;
                return;
            case 2:
                AdjustFilterViewModel adjustViewModel = (AdjustFilterViewModel) this.target;
                List filters = (List) obj;
                Intrinsics.checkNotNullParameter(adjustViewModel, "this$0");
                // The list is posted rather than set, so this case need not run on the main
                // thread; case 4 does the same.
                adjustViewModel.filters.postValue(filters);
                return;
            case 3:
                GradientViewModel gradientViewModel = (GradientViewModel) this.target;
                // Case 3 is an error consumer: it prints the throwable and resets the gradient
                // events to Idle.
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(gradientViewModel, "this$0");
                error.printStackTrace();
                gradientViewModel.getEvents().setValue(GradientViewModel.GradientResult.Idle.INSTANCE);
                return;
            case 4:
                BelvoRaViewModel editorViewModel = (BelvoRaViewModel) this.target;
                List editorItems = (List) obj;
                Intrinsics.checkNotNullParameter(editorViewModel, "this$0");
                editorViewModel.getItems().postValue(editorItems);
                return;
            case 5:
                DecoratorViewModel decoratorViewModel = (DecoratorViewModel) this.target;
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(decoratorViewModel, "this$0");
                // Case 5 expects a Pair of a File and its Bitmap. The success result carries the
                // file's absolute path, not the File itself.
                File file = (File) pair.getFirst();
                Bitmap bitmap = (Bitmap) pair.getSecond();
                SingleEventLiveData<DecoratorViewModel.LoadResult> loadResult = decoratorViewModel.getLoadResult();
                String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                loadResult.setValue(new DecoratorViewModel.LoadResult.Success(absolutePath, bitmap));
                return;
            default:
                // Any other kind runs when a subscription starts and receives its Disposable, and
                // it switches saveEnabled to true.
                AlnoZaViewModel alnoZaViewModel = (AlnoZaViewModel) this.target;
                Disposable disposable = (Disposable) obj;
                Intrinsics.checkNotNullParameter(alnoZaViewModel, "this$0");
                alnoZaViewModel.saveEnabled.setValue(Boolean.TRUE);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            // Case 0 wraps each raw decoration of the pack in a DecorationItem tagged with a
            // one-element tier list. The result keeps the input's order and size.
            case 0:
                DecorationsPack decorationsPack = (DecorationsPack) this.target;
                List packItems = (List) obj;
                Intrinsics.checkNotNullParameter(decorationsPack, "$decorationsPack");
                Intrinsics.checkNotNullParameter(packItems, "it");
                Tier freeTier = Tier.FREE;
                List collection;
                // The input is a List, so the initial capacity is its exact size.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(packItems, 10));
                int i = 0;
                for (Object item : packItems) {
                    int next = i + 1;
                    // This guard is part of Kotlin's indexed iteration; i goes negative only after
                    // more than Integer.MAX_VALUE items.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    app.model.DecorationItem decorationItem = (app.model.DecorationItem) item;
                    // the first items of a pack are free, the rest only once the pack is unlocked
                    if (i < decorationsPack.getFreeSize()) {
                        collection = CollectionsKt.listOf(freeTier);
                    } else {
                        String id = decorationsPack.getId();
                        // With getFreeSize() of 3 and a locked pack, indexes 0 to 2 get FREE and
                        // index 3 onward gets PREMIUM. Once isDecoratorsUnlocked returns true for
                        // the pack id, every item gets FREE.
                        collection = CollectionsKt.listOf(UnlockChecker.INSTANCE.isDecoratorsUnlocked(id) ? freeTier : Tier.PREMIUM);
                    }
                    arrayList.add(new DecorationItem(collection, decorationItem));
                    i = next;
                }
                return arrayList;
            case 1:
                // Case 1 maps each ColorData to one ExpandColorItem, in input order.
                PremiumItemMapper mapper = (PremiumItemMapper) this.target;
                List colors = (List) obj;
                Intrinsics.checkNotNullParameter(mapper, "$mapper");
                Intrinsics.checkNotNullParameter(colors, "it");
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(colors, 10));
                Iterator iterator = colors.iterator();
                while (iterator.hasNext()) {
                    arrayList2.add(new ExpandColorItem((ColorData) iterator.next()));
                }
                return arrayList2;
            case 2:
                // Case 2 is an error handler. Whatever the throwable is, it returns a list parsed
                // from an asset, with the element type taken from the source's getType().
                FileCachedSource stickerSource = (StickerItemsCache) this.target;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(stickerSource, "this$0");
                Intrinsics.checkNotNullParameter(throwable, "it");
                JsonParser jsonParser = JsonParser.INSTANCE;
                Context context = AppContextHolder.context;
                // AppContextHolder.context must be set before this handler runs, or an
                // uninitialized-property exception is thrown instead of returning the fallback
                // list.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // falls back to the bundled sticker list
                return (List) jsonParser.fromJson(StreamUtil.readAsset(context, "json/local_sticker_items.json"), stickerSource.getType());
            case 3:
                String fontPath = (String) this.target;
                List newList = (List) obj;
                Intrinsics.checkNotNullParameter(fontPath, "$fontPath");
                Intrinsics.checkNotNullParameter(newList, "newList");
                // Case 3 keeps the captured font path next to the incoming list in one Pair.
                return new Pair<>(fontPath, newList);
            default:
                // Any other kind checks the Long for null and otherwise ignores it. For example,
                // inputs 0L, 1L and 2L each map to the same target object.
                Object value = this.target;
                Intrinsics.checkNotNullParameter((Long) obj, "it");
                return value;
        }
    }
}

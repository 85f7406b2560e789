/*
 * Maps a list of font entries to list items for the expand-items dialog, producing one item per
 * entry in the same order. Each entry is handed to the PremiumItemMapper that the dialog supplies
 * through its lazy holder.
 */
package app.collage.sizepicker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.model.FontResponse;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import pricing.PremiumItemMapper;

public final class DecorationMapper
implements io.reactivex.functions.Function {

    /**
     * Supplies the item mapper. It must be non-null, because apply checks it before mapping
     * anything.
     */
    public final ExpandItemsDialog dialog;

    @Override
    public final Object apply(Object object) {
        ExpandItemsDialog dialog = this.dialog;
        Iterable iterable = (List)object;
        int unset = ExpandItemsDialog.UNSET;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(iterable, "list");
        // The output is presized to the list's size. An empty list returns an empty collection
        // without ever reading the mapper.
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            object = iterator.next();
            FontResponse.FontItem fontItem = (FontResponse.FontItem)object;
            object = ((PremiumItemMapper)dialog.getItemProviderLazy().getValue()).createItem(fontItem);
            collection.add(object);
        }
        return collection;
    }

    public DecorationMapper(ExpandItemsDialog dialog) {
        this.dialog = dialog;
    }
}

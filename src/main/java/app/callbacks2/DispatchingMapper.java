/*
 * One RxJava Function with three behaviors chosen by kind, where target holds whatever that
 * behavior needs. Kind 0 wraps gradient assets as expandable items, kind 1 saves editor state, and
 * any other kind adds a border to a bitmap when a sticker state is set. Because the type of target
 * changes with kind, a wrong pairing fails with ClassCastException only when apply runs.
 */
package app.callbacks2;

import android.graphics.Bitmap;

import app.collage.item.ExpandGradientImageItem;
import app.editor.callbacks.EditorViewModel;
import app.model.AssetItem;
import editor.state.StateWrapper;
import editstate.EditStateStore;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import app.editor.effects.ImageEffect;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.Function;
import io.reactivex.Single;

public final class DispatchingMapper implements Function {
    public final int kind;
    public final Object target;

    public DispatchingMapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0: {
                Iterable images = (List) o;
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(images, 10));
                for (AssetItem image : (Iterable<AssetItem>) images) {
                    list.add(new ExpandGradientImageItem(image));
                }
                return list;
            }
            case 1: {
                // For kind 1 the incoming value is ignored; target must be a Function0 that
                // produces the StateWrapper, evaluated at apply time, and Unit is emitted once it
                // has been saved.
                Function0 stateWrapperProvider = (Function0) this.target;
                EditStateStore.instance.save((StateWrapper) stateWrapperProvider.invoke());
                return Unit.INSTANCE;
            }
            default: {
                EditorViewModel viewModel = (EditorViewModel) this.target;
                Bitmap bitmap = (Bitmap) o;
                ImageEffect stickerState = viewModel.stickerState.getValue();
                // Both branches return a Single, so the caller must flatten the result; a null
                // sticker state passes the bitmap through unchanged.
                return stickerState == null ? Single.just(bitmap) : viewModel.getBackgroundRepository().renderBorder(bitmap, stickerState);
            }
        }
    }
}

/*
 * Reactive Action that refreshes the fragment's whole sticker list for a given LockData. When the
 * lock id matches the pack the fragment is showing, it loads the image path of any item held in
 * the view model's unlock backup and then clears that backup.
 */
package app.sticker5;

import app.collage.item.EtStickerItem;
import app.editor.callbacks.LockData;
import app.model.StickerPack;

import kotlin.jvm.internal.Intrinsics;

public final class StickerRefreshTask implements io.reactivex.functions.Action {
    public final StickerItemsFragment owner;
    public final LockData lockData;
    @Override
    public final void run() {
        StickerItemsFragment fragment = owner; LockData lockData = this.lockData;
        StickerItemsFragment.Companion companion = StickerItemsFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0"); Intrinsics.checkNotNullParameter(lockData, "$lockData");
        fragment.getStickerAdapter().notifyDataSetChanged();
        String lockId = lockData.getId(); StickerPack stickerPack = fragment.getTransitionData();
        // Intrinsics.areEqual treats two nulls as equal, so a null lock id also matches a fragment
        // with no pack.
        if (Intrinsics.areEqual(lockId, stickerPack == null ? null: stickerPack.getId())) {
            StickerItemsViewModel.BackUpUnlock backUp = ((StickerItemsViewModel)fragment.getViewModel()).unlock.getValue();
            // The backup is cleared even when its item is null, so each backup value is used at
            // most once.
            if (backUp != null) {
                EtStickerItem item = backUp.getItem();
                if (item != null)
                    fragment.getViewModel().loadFromPath(item.getImagePath());
                ((StickerItemsViewModel)fragment.getViewModel()).unlock.setValue(null);
            }
        }
    }
    public StickerRefreshTask(StickerItemsFragment arg1, LockData arg2) {
        this.owner = arg1; this.lockData = arg2;
    }
}

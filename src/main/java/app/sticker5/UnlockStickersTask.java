/*
 * Reactive Action that marks every item in the fragment's sticker adapter as free. Unless freeOnly
 * is set, it also records the current time under a per-pack key for the shown pack. Without
 * freeOnly, the lock id is compared with the shown pack's id both before and after the items are
 * changed, and a null pack counts as a null id.
 */
package app.sticker5;

import app.collage.item.EtStickerItem;
import app.data.UnlockChecker;
import app.editor.callbacks.LockData;
import app.model.StickerPack;
import app.model2.Tier;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class UnlockStickersTask implements io.reactivex.functions.Action {
    public final boolean freeOnly;
    public final LockData lockData;
    public final StickerItemsFragment owner;
    @Override
    public final void run() {
        boolean freeOnly = this.freeOnly;
        LockData lockData = this.lockData;
        StickerItemsFragment owner = this.owner;
        StickerItemsFragment.Companion companion = StickerItemsFragment.Companion;
        Intrinsics.checkNotNullParameter(lockData, "$lockData");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        String nullValue = null;
        if (!freeOnly) {
            StickerPack stickerPack = owner.getTransitionData();
            if (!Intrinsics.areEqual(lockData.getId(), stickerPack == null ? null : stickerPack.getId()))
                throw null;
        }
        for (EtStickerItem item : owner.getStickerAdapter().getItems())
            item.setStickers(kotlin.collections.CollectionsKt.listOf(Tier.FREE));
        if (!freeOnly) {
            StickerPack stickerPack = owner.getTransitionData();
            if (Intrinsics.areEqual(lockData.getId(), stickerPack == null ? nullValue : stickerPack.getId())) {
                UnlockChecker unlockChecker = UnlockChecker.INSTANCE;
                // The key is the prefix plus the pack id; for example, id "p1" stores milliseconds
                // since the epoch under unlock_stickers_p1.
                String id = lockData.getId();
                Intrinsics.checkNotNullParameter(id, "id");
                // remember when the stickers of this pack were unlocked
                AppUtils.putLong("unlock_stickers_" + id, System.currentTimeMillis());
            }
        }
    }
    public UnlockStickersTask(boolean arg1, LockData arg2, StickerItemsFragment arg3) {
        this.freeOnly = arg1; this.lockData = arg2; this.owner = arg3;
    }
}

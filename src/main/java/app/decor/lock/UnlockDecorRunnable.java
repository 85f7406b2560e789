/*
 * Action that marks every decoration item in the fragment's adapter as free tier and, when
 * checkLock is false, records the unlock time for the lock in preferences. With checkLock false,
 * the lock must belong to the fragment's transition pack, or the run throws before any item is
 * touched. With checkLock true, no id check and no preference write happen.
 */
package app.decor.lock;

import app.model.DecorationsPack;

import app.util.AppUtils;

import io.reactivex.functions.Action;

import app.model2.Tier;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.collage.item.BaseItem;
import app.collage.item.DecorationItem;

import java.util.List;
import java.util.Objects;

import app.data.UnlockChecker;
import app.editor.callbacks.LockData;

public final class UnlockDecorRunnable implements Action {
    public final boolean checkLock;
    public final LockData lockData;
    public final DecoratorItemsFragment fragment;

    @Override
    public final void run() {
        boolean checkLock = this.checkLock;
        LockData lockData = this.lockData;
        DecoratorItemsFragment fragment = this.fragment;
        DecoratorItemsFragment.Companion companion = DecoratorItemsFragment.Companion;
        Intrinsics.checkNotNullParameter(lockData, "$lockData");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (!checkLock) {
            String lockId = lockData.getId();
            DecorationsPack parent = fragment.getTransitionData();
            String parentId = parent != null ? parent.getId() : null;
            if (!Intrinsics.areEqual(lockId, parentId)) {
                // Throwing null raises a NullPointerException, so a mismatched id aborts the
                // action and the items stay unchanged.
                throw null;
            }
        }

        // Every decoration item becomes free
        for (BaseItem item : fragment.getAdapter().getItems()) {
            // Non-decoration items in the list are skipped.
            if (item instanceof DecorationItem) {
                DecorationItem decorationItem = (DecorationItem) item;
                // Each item's tier list is replaced by a one-element list holding only Tier.FREE.
                List list = CollectionsKt.listOf(Tier.FREE);
                Objects.requireNonNull(decorationItem);
                decorationItem.setItems(list);
            }
        }

        if (!checkLock) {
            String lockId = lockData.getId();
            DecorationsPack parent = fragment.getTransitionData();
            String parentId = parent != null ? parent.getId() : null;
            if (Intrinsics.areEqual(lockId, parentId)) {
                UnlockChecker unlockChecker = UnlockChecker.INSTANCE;
                String decorationId = lockData.getId();
                Intrinsics.checkNotNullParameter(decorationId, "decorationId");
                // The key is the prefix plus the lock id; for example, id abc gives
                // unlock_decorators_abc, which stores the current time in milliseconds.
                AppUtils.putPreference("unlock_decorators_" + decorationId, System.currentTimeMillis());
            }
        }
    }

    public UnlockDecorRunnable(boolean checkLock, LockData lockData, DecoratorItemsFragment fragment) {
        this.checkLock = checkLock;
        this.lockData = lockData;
        this.fragment = fragment;
    }
}

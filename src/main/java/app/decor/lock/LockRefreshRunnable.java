package app.decor.lock;

import app.model.DecorationsPack;

import bn.Action;

import dp.Intrinsics;

import app.editor.callbacks.LockData;

/**
 * Refreshes the item list, then applies a pending unlock only when the lock belongs to the pack
 * this fragment shows.
 */
public final class LockRefreshRunnable implements Action {
    public final DecoratorItemsFragment fragment;
    public final LockData lockData;

    @Override
    public final void run() {
        DecoratorItemsFragment fragment = this.fragment;
        LockData lockData = this.lockData;
        DecoratorItemsFragment.Companion companion = DecoratorItemsFragment.COMPANION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(lockData, "$lockData");
        // The adapter is redrawn even when the lock id does not match.
        fragment.getAdapter().notifyDataSetChanged();
        String lockId = lockData.lockId;
        DecorationsPack pack = fragment.getTransitionData();
        String parentId = pack != null ? pack.getId() : null;
        if (Intrinsics.areEqual(lockId, parentId)) {
            DecoratorViewModel.UnlockParams unlockParams =
                    (DecoratorViewModel.UnlockParams) ((DecoratorViewModel) fragment.getViewModel()).unlockRequest.d();
            // Without a stored UnlockParams request the list is still refreshed but nothing is
            // unlocked.
            if (unlockParams != null) {
                fragment.getViewModel().unlock(unlockParams.payload);
                ((DecoratorViewModel) fragment.getViewModel()).unlockRequest.k(null);
            }
        }
    }

    public LockRefreshRunnable(DecoratorItemsFragment fragment, LockData lockData) {
        this.fragment = fragment;
        this.lockData = lockData;
    }
}

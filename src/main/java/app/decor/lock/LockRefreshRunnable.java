/*
 * Action run after a lock change. It redraws the fragment's whole adapter list. When the changed
 * lock belongs to the pack the fragment was opened with, it also replays a pending unlock request
 * stored in the view model and then clears that request.
 */
package app.decor.lock;

import app.model.DecorationsPack;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

import app.editor.callbacks.LockData;

public final class LockRefreshRunnable implements Action {
    public final DecoratorItemsFragment fragment;
    public final LockData lockData;

    @Override
    public final void run() {
        DecoratorItemsFragment fragment = this.fragment;
        LockData lockData = this.lockData;
        DecoratorItemsFragment.Companion companion = DecoratorItemsFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(lockData, "$lockData");
        fragment.getAdapter().notifyDataSetChanged();
        String lockId = lockData.getId();
        DecorationsPack pack = fragment.getTransitionData();
        String parentId = pack != null ? pack.getId() : null;
        // With no transition pack, parentId is null, and the ids match only if the lock id is null
        // too.
        if (Intrinsics.areEqual(lockId, parentId)) {
            DecoratorViewModel.BackupUnlock unlockParams =
                    (DecoratorViewModel.BackupUnlock) ((DecoratorViewModel) fragment.getViewModel()).unlockRequest.getValue();
            if (unlockParams != null) {
                // The stored request's data is passed to unlock and the request is then set to
                // null, so a later run finds nothing to replay.
                fragment.getViewModel().unlock(unlockParams.getData());
                ((DecoratorViewModel) fragment.getViewModel()).unlockRequest.setValue(null);
            }
        }
    }

    public LockRefreshRunnable(DecoratorItemsFragment fragment, LockData lockData) {
        this.fragment = fragment;
        this.lockData = lockData;
    }
}

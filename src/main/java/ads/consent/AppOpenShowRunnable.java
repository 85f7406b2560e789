/*
 * Ends a warm-start app-open wait as soon as it runs. It clears the helper's loading flag, then
 * hands the activity and loading dialog to AppOpenWarmStartHelper.finishLoading, the same ending
 * the polling runnable uses.
 */
package ads.consent;

import android.app.Activity;

import dialog.LoadingDialog;

import kotlin.jvm.internal.Intrinsics;

import go.app.sdk.helper.AppOpenWarmStartHelper;

public final class AppOpenShowRunnable implements Runnable {
    public final AppOpenWarmStartHelper helper;
    public final LoadingDialog dialog;
    public final Activity activity;
    public AppOpenShowRunnable(AppOpenWarmStartHelper helper, LoadingDialog dialog, Activity activity) {
        this.helper = helper;
        this.dialog = dialog;
        this.activity = activity;
    }
    @Override
    public final void run() {
        var helper = this.helper;
        var dialog = this.dialog;
        var activity = this.activity;
        Intrinsics.checkNotNullParameter(helper, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(activity, "$currentActivity");
        // The flag is cleared before finishLoading runs, in the same order the polling runnable
        // uses.
        helper.loading = false;
        AppOpenWarmStartHelper.finishLoading(helper, activity, dialog);
    }

}

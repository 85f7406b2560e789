/*
 * Polls every 250 ms while a warm-start app-open ad is pending. It counts down a shared time
 * budget and ends the helper's loading state through AppOpenWarmStartHelper.finishLoading once the
 * budget runs out or the adHelper check for the current case returns true. Every rescheduled
 * instance gets the same Ref.LongRef, so all polls draw on one countdown. Whichever branch ends
 * the wait clears helper.loading before calling finishLoading.
 */
package ads.consent;

import android.app.Activity;
import android.os.Handler;

import dialog.LoadingDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import go.app.sdk.helper.AppOpenWarmStartHelper;

import app.startup.AdController;

public final class AppOpenDelayRunnable implements Runnable {
    public final Ref.LongRef remainingTime;
    public final AppOpenWarmStartHelper helper;
    public final LoadingDialog dialog;
    public final Activity activity;
    public final Handler handler;
    public AppOpenDelayRunnable(Ref.LongRef remainingTime, AppOpenWarmStartHelper helper, LoadingDialog dialog, Activity activity, Handler handler) {
        this.remainingTime = remainingTime; this.helper = helper; this.dialog = dialog; this.activity = activity; this.handler = handler;
    }
    @Override
    public final void run() {
        Ref.LongRef remainingTime = this.remainingTime;
        AppOpenWarmStartHelper helper = this.helper;
        LoadingDialog dialog = this.dialog;
        Activity activity = this.activity;
        Handler handler = this.handler;
        Intrinsics.checkNotNullParameter(remainingTime, "$remainingTime"); Intrinsics.checkNotNullParameter(helper, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog"); Intrinsics.checkNotNullParameter(activity, "$currentActivity"); Intrinsics.checkNotNullParameter(handler, "$handler");
        // Each tick takes 250 ms off the shared budget; for example, a budget of 1000 runs out on
        // the fourth tick, since 1000 - 4*250 = 0 meets the <= 0 test.
        remainingTime.element -= 250L;
        if (remainingTime.element <= 0L) {
            helper.loading = false;
            AppOpenWarmStartHelper.finishLoading(helper, activity, dialog);
        } else {
            // AdController's showing-ad flag decides which adHelper check can end the wait:
            // setEnabled(false) while an ad is showing, setVisible(false) otherwise. The && means
            // each check is called only in its own case.
            if (AdController.INSTANCE.getShowingAd()&&helper.adHelper.setEnabled(false)) {
                helper.loading = false;
                AppOpenWarmStartHelper.finishLoading(helper, activity, dialog);
            } else if (!AdController.INSTANCE.getShowingAd()&&helper.adHelper.setVisible(false)) {
                helper.loading = false;
                AppOpenWarmStartHelper.finishLoading(helper, activity, dialog);
            } else
                // poll again until the ad is ready or the time is up
                handler.postDelayed(new AppOpenDelayRunnable(remainingTime, helper, dialog, activity, handler), 250);
        }
    }
}

package ads.consent;

import android.app.Activity;
import android.os.Handler;

import dialog.AdLoadingDialog;

import dp.i_2;
import dp.y_2;

import go.app.sdk.helper.AppOpenWarmStartHelper;

import app.startup.AdController;

/**
 * Polls every 250 ms until a check succeeds or the shared countdown runs out; each repost reuses
 * the same remainingTime object, so decrements add up.
 */
public final class AppOpenDelayRunnable implements Runnable {
    public final y_2 remainingTime;
    public final AppOpenWarmStartHelper helper;
    public final AdLoadingDialog dialog;
    public final Activity activity;
    public final Handler handler;
    public AppOpenDelayRunnable(y_2 remainingTime, AppOpenWarmStartHelper helper, AdLoadingDialog dialog, Activity activity, Handler handler) {
        this.remainingTime = remainingTime; this.helper = helper; this.dialog = dialog; this.activity = activity; this.handler = handler;
    }
    @Override
    public final void run() {
        y_2 remainingTime = this.remainingTime;
        AppOpenWarmStartHelper helper = this.helper;
        AdLoadingDialog dialog = this.dialog;
        Activity activity = this.activity;
        Handler handler = this.handler;
        i_2.f(remainingTime, "$remainingTime"); i_2.f(helper, "this$0");
        i_2.f(dialog, "$dialog"); i_2.f(activity, "$currentActivity"); i_2.f(handler, "$handler");
        // For example, starting at 1000 the runs leave 750, 500 and 250, and the fourth run
        // reaches 0 and finishes.
        remainingTime.c -= 250L;
        if (remainingTime.c <= 0L) {
            helper.loading = false;
            AppOpenWarmStartHelper.finishLoading(helper, activity, dialog);
        } else {
            // Which check is used depends on AdController.showingAd; whenever it returns true, the
            // wait ends early with the same cleanup as a timeout.
            if (AdController.showingAd&&helper.adHelper.setEnabled(false)) {
                helper.loading = false;
                AppOpenWarmStartHelper.finishLoading(helper, activity, dialog);
            } else if (!AdController.showingAd&&helper.adHelper.setVisible(false)) {
                helper.loading = false;
                AppOpenWarmStartHelper.finishLoading(helper, activity, dialog);
            } else
                // poll again until the ad is ready or the time is up
                handler.postDelayed(new AppOpenDelayRunnable(remainingTime, helper, dialog, activity, handler), 250);
        }
    }
}

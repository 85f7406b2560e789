/*
 * Handles two unrelated callbacks through one stored object. As an activity-result callback,
 * target is a SettingsFragment, and its host activity is recreated when the result is OK. In
 * onBillingResult, target is an ArrayBlockingQueue, and the billing result is handed to whatever
 * reads from that queue.
 */
package com.applovin.exoplayer2.analytics;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.billing.BillingManager;

import com.android.billingclient.api.BillingResult;
import com.allelix.foto.collagemaker.ui.feature.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ArrayBlockingQueue;

public final class SettingsFragmentCallback implements ActivityResultCallback<ActivityResult> {

    public final Object target;

    public SettingsFragmentCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        SettingsFragment settingsFragment = (SettingsFragment) this.target;
        int i = SettingsFragment.NO_ID;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        // -1 is Activity.RESULT_OK. A cancelled or any other result leaves the activity as it is.
        if (activityResult.getResultCode() == -1) {
            settingsFragment.requireActivity().recreate();
        }
    }

    public final void onBillingResult(BillingResult billingResult) {
        ArrayBlockingQueue blockingQueue = (ArrayBlockingQueue) this.target;
        BillingManager billingManager = BillingManager.INSTANCE;
        Intrinsics.checkNotNullParameter(blockingQueue, "$blockingQueue");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // On a full ArrayBlockingQueue, add throws IllegalStateException instead of waiting for
        // space.
        blockingQueue.add(billingResult);
    }
}

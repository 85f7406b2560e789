/*
 * Serves two callbacks through one stored object. As a review-info completion listener, target
 * must be a Context. When the review request fails while the device reports a connected active
 * network, the listener stores the current time under remind_interval in the review preferences.
 * As a consent listener, target must be a ConsentManager, and the listener loads the consent form
 * without a result callback unless a form load is already running.
 */
package com.applovin.exoplayer2.analytics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ads.consent.ConsentManager;

import app.review.ReviewPrefs;
import app.review.ReviewRegistry;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.ump.ConsentInformation;

public final class NetworkCheckCallback implements OnCompleteListener<ReviewInfo>,
        ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final Object target;

    public NetworkCheckCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        ConnectivityManager connectivityManager;
        Context context = (Context) this.target;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(task, "task");
        boolean connected = false;
        // A successful task writes nothing; only the failure path checks connectivity.
        if (!task.isSuccessful()) {
            // Any exception while querying connectivity is printed and leaves connected false, so
            // no timestamp is stored.
            try {
                Object systemService = context.getSystemService("connectivity");
                // The instanceof check turns a missing or unexpected service into null rather than
                // a ClassCastException.
                if (systemService instanceof ConnectivityManager) {
                    connectivityManager = (ConnectivityManager) systemService;
                } else {
                    connectivityManager = null;
                }
                NetworkInfo networkInfo = null;
                if (connectivityManager != null) {
                    networkInfo = connectivityManager.getActiveNetworkInfo();
                }
                if (networkInfo != null && networkInfo.isConnected()) {
                    connected = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (connected) {
                ReviewPrefs reviewPrefs = ReviewRegistry.prefs;
                // ReviewRegistry.prefs must be initialized before a failed request with network
                // gets here, or an uninitialized-property exception is thrown.
                if (reviewPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                    throw null;
                }
                reviewPrefs.getPrefs().edit().putLong("remind_interval", System.currentTimeMillis()).apply();
            }
        }
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentManager consentManager = (ConsentManager) this.target;
        Intrinsics.checkNotNullParameter(consentManager, "this$0");
        int status = consentManager.getConsentInformation().getConsentStatus();
        // With loadingForm set, an update that arrives during a running load does not start a
        // second one.
        if ((status == 2 || status == 3) && !consentManager.loadingForm) {
            consentManager.loadConsentForm(null);
        }
    }
}

/*
 * Bridges a consent-info update success from the User Messaging Platform into a ConsentManager. It
 * clears the form-request flag, marks the manager's state as success and saves the current consent
 * status to the manager's preferences. Only after these steps does it call the wrapped success
 * listener, so that listener already sees the updated manager.
 */
package com.applovin.exoplayer2.a;

import android.content.SharedPreferences;

import ads.consent.ConsentManager;

import com.google.android.ump.ConsentInformation;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentCallbackAdapter implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    /**
     * Must hold the ConsentManager, and second must hold the listener to notify. A wrong type
     * fails with ClassCastException, and a null fails the Kotlin null check, both when the
     * callback fires.
     */
    public final Object first;
    public final Object second;

    public ConsentCallbackAdapter(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentManager this$0 = (ConsentManager) this.first;
        ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess = (ConsentInformation.OnConsentInfoUpdateSuccessListener) this.second;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(onSuccess, "$onSuccess");
        this$0.formRequested = false;
        this$0.state = ConsentManager.ConsentState.ConsentStateSuccess.INSTANCE;
        SharedPreferences.Editor edit = this$0.getPreferences().edit();
        ConsentInformation consentInformation = this$0.getConsentInformation();
        Intrinsics.checkNotNullExpressionValue(consentInformation, "consentInformation");
        int status;
        // Values 0 to 3 and any other value are all stored exactly as returned by getConsentStatus().
        switch (consentInformation.getConsentStatus()) {
            case 0:
                status = 0;
                break;
            case 1:
                status = 1;
                break;
            case 2:
                status = 2;
                break;
            case 3:
                status = 3;
                break;
            default:
                status = consentInformation.getConsentStatus();
                break;
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after this already sees the new status.
        edit.putInt("tcf_last_consent_status", status).apply();
        onSuccess.onConsentInfoUpdateSuccess();
    }
}

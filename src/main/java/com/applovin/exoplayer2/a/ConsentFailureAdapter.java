/*
 * Bridges a consent-info update failure into a ConsentManager: it clears the form-request flag,
 * records a failed state carrying the error, then forwards the same error to the wrapped failure
 * listener.
 */
package com.applovin.exoplayer2.a;

import ads.consent.ConsentManager;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentFailureAdapter implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Object first;
    public final Object second;

    public ConsentFailureAdapter(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError consentError) {
        ConsentManager this$0 = (ConsentManager) this.first;
        ConsentInformation.OnConsentInfoUpdateFailureListener onFailed = (ConsentInformation.OnConsentInfoUpdateFailureListener) this.second;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(onFailed, "$onFailed");
        this$0.formRequested = false;
        // The state is set before the listener runs, so code in onFailed that reads the manager
        // already sees the failure and its error.
        this$0.state = new ConsentManager.ConsentState.ConsentStateFailed(consentError);
        onFailed.onConsentInfoUpdateFailure(consentError);
    }
}

/*
 * Bridges a successful consent-form load into a ConsentManager: it clears the loading flag, keeps
 * the loaded form on the manager and then reports true to an optional Kotlin callback.
 */
package com.applovin.exoplayer2.a;

import ads.consent.ConsentManager;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventMetadataLoader implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final Object first;
    public final Object second;

    public EventMetadataLoader(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        ConsentManager this$0 = (ConsentManager) this.first;
        Function1<Boolean, Unit> onSuccess = (Function1<Boolean, Unit>) this.second;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.loadingForm = false;
        this$0.consentForm = consentForm;
        // Unlike the manager, the callback is not null-checked above; a null callback just skips
        // the notification.
        if (onSuccess != null) {
            onSuccess.invoke(Boolean.TRUE);
        }
    }
}

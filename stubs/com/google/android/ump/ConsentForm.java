// Stand-in for com.google.android.ump.ConsentForm (User Messaging Platform SDK, not served): never
// loaded here, since consent is not required.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}

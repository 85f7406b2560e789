// Stand-in for com.android.billingclient.api.BillingClientStateListener (Play Billing Library, not
// served).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}

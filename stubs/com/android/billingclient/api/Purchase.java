// Stand-in for com.android.billingclient.api.Purchase (Play Billing Library, not served): made only
// by the stand-in BillingClient for products a test itself marked as bought.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    private final List<String> products;
    private final String purchaseToken;
    private final long purchaseTime;

    Purchase(List<String> products, String purchaseToken, long purchaseTime) {
        this.products = new ArrayList<>(products);
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
    }

    public List<String> getProducts() {
        return new ArrayList<>(products);
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getOrderId() {
        return null;
    }

    public String getPackageName() {
        return "";
    }

    /**
     * The JSON is a fixed empty object and the signature below is empty, where the library gives
     * the purchase's own JSON and its signature.
     */
    public String getOriginalJson() {
        return "{}";
    }

    public String getSignature() {
        return "";
    }

    public String getDeveloperPayload() {
        return "";
    }

    public int getQuantity() {
        return 1;
    }

    public boolean isAcknowledged() {
        return true;
    }

    public boolean isAutoRenewing() {
        return false;
    }

    public AccountIdentifiers getAccountIdentifiers() {
        return null;
    }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}

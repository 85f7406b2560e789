// Stand-in for com.android.billingclient.api.ProductDetails (Play Billing Library, not served):
// the stand-in BillingClient answers each requested product id with one of these; no price is
// known, so the amount is 0 and the price text is that amount in the currency (as Play formats it).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    /**
     * The title and name are the bare product id, where the library gives the texts set for the
     * product in Play.
     */
    public String getTitle() {
        return productId;
    }

    public String getName() {
        return productId;
    }

    public String getDescription() {
        return "";
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return BillingClient.ProductType.INAPP.equals(productType) ? new OneTimePurchaseOfferDetails() : null;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        if (!BillingClient.ProductType.SUBS.equals(productType)) {
            return null;
        }
        return Collections.singletonList(new SubscriptionOfferDetails(productId + ":base"));
    }

    @Override
    public String toString() {
        return "ProductDetails{productId='" + productId + "', productType='" + productType + "'}";
    }

    public static final class OneTimePurchaseOfferDetails {
        OneTimePurchaseOfferDetails() {
        }

        public String getFormattedPrice() {
            return formattedPrice(getPriceAmountMicros(), currencyCode());
        }

        public long getPriceAmountMicros() {
            return 0L;
        }

        public String getPriceCurrencyCode() {
            return currencyCode();
        }
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;

        SubscriptionOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }

        /**
         * The token is the product id plus ":base", where the library's offer token is an opaque
         * string from Play.
         */
        public String getOfferToken() {
            return offerToken;
        }

        public String getBasePlanId() {
            return "base";
        }

        public String getOfferId() {
            return null;
        }

        public List<String> getOfferTags() {
            return Collections.emptyList();
        }

        public PricingPhases getPricingPhases() {
            return new PricingPhases();
        }
    }

    public static final class PricingPhases {
        PricingPhases() {
        }

        public List<PricingPhase> getPricingPhaseList() {
            return Collections.singletonList(new PricingPhase());
        }
    }

    public static final class PricingPhase {
        PricingPhase() {
        }

        public String getFormattedPrice() {
            return formattedPrice(getPriceAmountMicros(), currencyCode());
        }

        public long getPriceAmountMicros() {
            return 0L;
        }

        public String getPriceCurrencyCode() {
            return currencyCode();
        }

        /**
         * The period is empty, where the library gives an ISO 8601 period such as P1M.
         */
        public String getBillingPeriod() {
            return "";
        }

        public int getBillingCycleCount() {
            return 0;
        }

        /**
         * The value 1 is the library's INFINITE_RECURRING.
         */
        public int getRecurrenceMode() {
            return 1;
        }
    }

    // Play formats the price in the device locale with the product's currency.
    static String formattedPrice(long micros, String currencyCode) {
        java.text.NumberFormat format = java.text.NumberFormat.getCurrencyInstance();
        format.setCurrency(java.util.Currency.getInstance(currencyCode));
        return format.format(micros / 1_000_000.0);
    }

    // Play always gives an ISO 4217 code; with no store, the device locale's currency (US dollars
    // when the locale names no country).
    static String currencyCode() {
        try {
            return java.util.Currency.getInstance(java.util.Locale.getDefault()).getCurrencyCode();
        } catch (IllegalArgumentException e) {
            return "USD";
        }
    }
}

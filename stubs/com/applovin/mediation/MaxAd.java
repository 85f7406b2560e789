// Stand-in for com.applovin.mediation.MaxAd (AppLovin MAX SDK, not served): never delivered.
package com.applovin.mediation;

public interface MaxAd {
    MaxAdFormat getFormat();

    String getAdUnitId();

    String getNetworkName();

    double getRevenue();
}

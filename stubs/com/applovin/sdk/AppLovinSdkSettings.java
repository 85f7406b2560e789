// Stand-in for com.applovin.sdk.AppLovinSdkSettings (AppLovin MAX SDK, not served): a plain value.
package com.applovin.sdk;

public final class AppLovinSdkSettings {
    private boolean verboseLogging;

    public void setVerboseLogging(boolean enabled) {
        this.verboseLogging = enabled;
    }

    public boolean isVerboseLoggingEnabled() {
        return verboseLogging;
    }
}

// Stand-in for com.applovin.sdk.AppLovinSdk (AppLovin MAX SDK, not served): initialisation does
// nothing; no ad ever fills.
package com.applovin.sdk;

import android.content.Context;

/**
 * initializeSdk only sets the flag that isInitialized returns, on the one shared instance.
 */
public final class AppLovinSdk {
    private static AppLovinSdk instance;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private boolean initialized;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public static void initializeSdk(Context context) {
        getInstance(context).initialized = true;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public boolean isInitialized() {
        return initialized;
    }
}

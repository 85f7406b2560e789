// Stand-in for com.google.ads.mediation.admob.AdMobAdapter (Google Mobile Ads SDK, not served):
// only its class names the network extras of an AdRequest (e.g. "collapsible").
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}

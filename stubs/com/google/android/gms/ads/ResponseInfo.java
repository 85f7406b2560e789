// Stand-in for com.google.android.gms.ads.ResponseInfo (Google Mobile Ads SDK, not served).
package com.google.android.gms.ads;

/**
 * A plain value holding a response id and an adapter class name.
 */
public final class ResponseInfo {
    private final String responseId;
    private final String adapterClassName;

    public ResponseInfo(String responseId, String adapterClassName) {
        this.responseId = responseId;
        this.adapterClassName = adapterClassName;
    }

    public String getResponseId() {
        return responseId;
    }

    public String getMediationAdapterClassName() {
        return adapterClassName;
    }
}

// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK, not served): the
// error every load of the stand-ins ends with (code 3, no fill).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}

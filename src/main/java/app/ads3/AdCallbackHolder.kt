package app.ads3

import com.google.android.gms.ads.nativead.NativeAd

/** Holds a loaded native ad and an optional callback */
class AdCallbackHolder(
    val analytics: NativeAd
) {
    /**
     * Null until a caller assigns a close action.
     */
    var onCloseCallback: (() -> Unit)? = null
}

package premium

import app.ads2.RewardedCallback

/**
 * A Rewarded callback to listen ad events
 */
class PremiumUnlockCallback(val dialog: PremiumUnlockDialog) : RewardedCallback {
    override fun onAdLoaded() {

    }

    override fun onAdClosed() {
        // The listener is notified before E0 is called.
        dialog.callback?.onPurchaseRequested()
        dialog.dismiss()
    }
}

/*
 * Runs the given callback when the rewarded ad closes; showing does nothing.
 */
package app.editor.callbacks

import app.ads2.RewardedCallback

class InvokeCallbackListener(val callback: () -> Unit) : RewardedCallback {

    override fun onAdShown() {}

    override fun onAdClosed() {
        callback.invoke()
    }
}

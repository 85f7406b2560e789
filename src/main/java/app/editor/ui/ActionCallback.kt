package app.editor.ui

import app.ads2.AdDismissCallback

/**
 * Adapts a plain lambda to AdDismissCallback; each onAdClosed call invokes the lambda.
 */
class ActionCallback(private val action: () -> Unit) : AdDismissCallback {
    override fun onAdClosed() {
        action()
    }
}

package com.allelix.foto.collagemaker.ui.feature.free_style

import android.net.Uri
import app.ads2.AdDismissCallback
import torsano.photogrid.collagephoto.collage.ui.feature.result.ResultActivity
import transition.ResultTransitionData

/**
 * Opens the result screen for the saved image URI once the interstitial is dismissed.
 */
class OpenResultCallback(private val fragment: FreeStyleFragment, private val uri: Uri):
    AdDismissCallback {
    override fun onAdClosed() {
        // Does nothing if the fragment is no longer attached when the ad closes.
        val context = fragment.context ?: return
        ResultActivity.start(context, ResultTransitionData(uri))
    }
}

package com.allelix.foto.collagemaker.ui.feature.collage

import android.net.Uri
import app.ads2.AdDismissCallback
import torsano.photogrid.collagephoto.collage.ui.feature.result.ResultActivity
import transition.ResultTransitionData

class ResultNavigator(
    val fragment: CollageFragment,
    val uri: Uri
) : AdDismissCallback {

    /**
     * Opens ResultActivity with the uri once the ad closes; does nothing if the fragment is
     * detached.
     */
    override fun onAdClosed() {
        fragment.context?.let {
            val transitionData = ResultTransitionData(uri)

            ResultActivity.start(it, transitionData)
        }
    }

}

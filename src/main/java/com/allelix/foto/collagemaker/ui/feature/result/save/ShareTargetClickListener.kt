package com.allelix.foto.collagemaker.ui.feature.result.save

import android.view.View
import app.adapter.flex.ItemAdapter
import app.collage.data.ShareTarget
import app.collage.util.CollageUtils
import app.listener2.ItemClickListener

/**
 * A tap on a share target of the result screen: shares the saved image to the target's app
 * (an empty package name leaves the choice to the system's chooser).
 */
class ShareTargetClickListener(private val fragment: SaveResultFragment) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        val target = ShareTarget.values().getOrNull(position) ?: return false
        val uri = fragment.activityViewModel.events.savedUri ?: return false
        // Bit 8: the default error text (R.string.error_share) when no app takes the image.
        CollageUtils.shareImage(fragment.requireContext(), uri, target.packageName, 8)
        return true
    }
}

/*
 * Handles taps on pip layout items. Inside the block passed to the fragment's showAdThenRun, an
 * unselected free item is selected at once. Any other item opens a PremiumUnlockDialog whose
 * callback carries the fragment, adapter, position and item.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.layout

import android.view.View
import app.adapter.click.PipLayoutItem
import app.adapter.flex.ItemAdapter
import app.collage.data.UnlockType
import app.listener2.ItemClickListener
import pip.layout.actions.PipItemListener
import premium.PremiumUnlockDialog

class PipLayoutClickListener(private val fragment:PipLayoutFeatureFragment):ItemClickListener{
    override fun onItemClick(
        adapter: ItemAdapter<*>,
        view: View,
        position: Int
    ): Boolean {
        fragment.showAdThenRun {
            // Tapping an already selected position does nothing.
            if(!adapter.isItemSelected(position)) {
                val item = adapter.getItem(position)
                if (item is PipLayoutItem){
                    val data = item.data
                    if (data.unlockType.contains(UnlockType.FREE)) {
                        fragment.selectPipItem(adapter, position, item, false)
                    } else {
                        val dialog = PremiumUnlockDialog()
                        dialog.rewardAdManager = fragment.adsLoader
                        val callback = PipItemListener(fragment, adapter, position, item)
                        dialog.callback = callback
                        dialog.showIfNotShown(fragment.childFragmentManager)
                    }
                }
            }
        }
        // False is returned whatever the block passed to showAdThenRun does.
        return false
    }
}

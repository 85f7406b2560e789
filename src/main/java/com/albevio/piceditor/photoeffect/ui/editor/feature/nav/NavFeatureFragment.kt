/*
 * Navigation page with two tabs, feature and layer. Selecting a tab writes a boolean flag to the
 * view model, true only for the layer tab at position 1. That flag is then observed with
 * ScreenActionObserver. The sticker layers page is created only on first access to
 * stickerLayersPage.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.nav

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.ui.editor.feature.sticker_layer.StickerLayersFragment
import com.albevio.piceditor.photoeffect.view.ITabLayout
import app.editor.ui.AdAwareEditorFragment
import app.editor.ui.getViewModel
import app.callbacks2.ScreenActionObserver
import ui.state.FlagHolder

class NavFeatureFragment : AdAwareEditorFragment<FlagHolder>(
    R.layout.fragment_nav_feature,
    FlagHolder::class.java
) {

    companion object {
        /**
         * Position of the tab treated as the default.
         */
        val defaultTab: Int = 0
    }


    /**
     * Lazily created sticker layers page.
     */
    @JvmField
    val stickerLayersPage = lazy { StickerLayersFragment() }

    /** The view with this id under the fragment's view, as the layers observer looks it up. */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)


    /**
     * Intentionally empty; all setup happens in onViewCreated and onViewCreatedExtra.
     */
    override fun setupViews(bundle: Bundle?) {}

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The order of tabs matters: the layer tab must sit at position 1 for the flag logic
        // below.
        requireView().findViewById<ITabLayout>(R.id.tabLayout)!!.addTabs(
            getString(R.string.feature),
            getString(R.string.layer)
        )
    }

    override fun onViewCreatedExtra() {
        requireView().findViewById<ITabLayout>(R.id.tabLayout)!!.setOnTabSelectedListener(object :
            ITabLayout.TabSelectedAdapter() {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab yields false, the same as the feature tab.
                getViewModel().flag.setValue(tab?.position == 1)
            }
        })

        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        getViewModel().flag.observe(viewLifecycleOwner, ScreenActionObserver(this, 8))
    }
}

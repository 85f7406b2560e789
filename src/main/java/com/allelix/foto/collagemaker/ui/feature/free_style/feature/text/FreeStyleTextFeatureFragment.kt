/*
 * Fragment for the free-style text feature, built on FreeStyleBaseFragment. When its view is
 * created, it hands the text view model's main list to a TextListCallback. Text returned from
 * another activity is written into the shared view model's current sticker, but only when that
 * sticker is a TextSticker, and the change is then announced with notifyStickerChanged. On destroy
 * it releases the ad manager and tells the shared view model that the feature closed.
 */
package com.allelix.foto.collagemaker.ui.feature.free_style.feature.text

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.adapter.click.CollageFeatureIconItem
import app.adapter.flex.ItemAdapter
import app.dialog2.IgnoreThrowable
import app.freestyle.FreeStyleBaseFragment
import app.premium.ToolVisibility
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.TextFeatureViewModel
import free.style.text.TextListCallback
import app.sticker2.TextSticker

class FreeStyleTextFeatureFragment :
    FreeStyleBaseFragment(R.layout.fragment_collage_feature_text) {

    /**
     * Scoped to this fragment through viewModels() and created lazily on first access.
     */
    private val textViewModel: TextFeatureViewModel by viewModels()

    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemAdapter<CollageFeatureIconItem>

    override val toolbarState: ToolVisibility
        get() {
        return ToolVisibility.SHOW
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            // A missing extra becomes an empty string, so an OK result without text clears the
            // sticker's text rather than leaving it as it was.
            val textResult = data.getStringExtra("extrasResultText") ?: ""
            val sticker = freeStyleViewModel.currentSticker
            // Any other kind of sticker, or no sticker, is left untouched and no change is
            // notified.
            if (sticker is TextSticker) {
                sticker.setText(textResult)
                freeStyleViewModel.notifyStickerChanged()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adManager.onDestroy()
        freeStyleViewModel.onFeatureClosed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback gets this fragment so it can act on the list results it receives.
        val callback = TextListCallback(this)
        textViewModel.getMainList().observeResult(IgnoreThrowable.DEFAULT, callback)
    }
}

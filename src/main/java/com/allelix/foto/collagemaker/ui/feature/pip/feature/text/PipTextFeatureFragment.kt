/*
 * Runs a text tool panel that edits through the shared pipViewModel, with the toolbar shown. Once
 * the view exists, it subscribes PipTextListCallback to the main list from TextFeatureViewModel,
 * and errors go to IgnoreThrowable. Text returned by another activity is written into the current
 * sticker only when that sticker is a TextSticker, and the canvas is redrawn afterwards. When the
 * fragment is destroyed, it tells pipViewModel that the text feature is gone.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.text

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.adapter.flex.ItemAdapter
import app.pip.callbacks.PipBaseFragment
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.TextFeatureViewModel
import app.adapter.click.CollageFeatureIconItem
import pip.text.PipTextListCallback
import app.sticker2.TextSticker
import app.premium.ToolVisibility
import app.dialog2.IgnoreThrowable

class PipTextFeatureFragment : PipBaseFragment(R.layout.fragment_collage_feature_text) {

    private val textViewModel by viewModels<TextFeatureViewModel>()

    lateinit var binding: ItemAdapter<CollageFeatureIconItem>

    override val toolbarMode: ToolVisibility
        get() = ToolVisibility.SHOW

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        textViewModel.getMainList().observeResult(IgnoreThrowable, PipTextListCallback(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //read data
        if (resultCode == Activity.RESULT_OK && data != null) {
            // A missing extra becomes an empty string, so the sticker receives "" rather than
            // null.
            val string = data.getStringExtra("extrasResultText").orEmpty()

            // Non-text stickers are left untouched and no redraw happens.
            if (pipViewModel.currentSticker as? TextSticker != null) {
                (this.pipViewModel.currentSticker as TextSticker).setText(string)

                pipViewModel.updateCanvas()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pipViewModel.onTextFeatureDestroyed()
    }

    private val viewCache = mutableMapOf<Int, View>()

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}

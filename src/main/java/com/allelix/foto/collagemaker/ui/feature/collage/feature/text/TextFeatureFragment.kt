package com.allelix.foto.collagemaker.ui.feature.collage.feature.text

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.adapter.flex.ItemAdapter as ItemListAdapter
import androidx.fragment.app.viewModels
import app.collage3.AdAwareFragment
import app.dialog2.IgnoreThrowable
import com.allelix.foto.collagemaker.R
import app.adapter.click.CollageFeatureIconItem
import app.sticker2.TextSticker
import app.textfeature.TextFeatureListCallback
import app.premium.ToolVisibility

/**
 * Lists the text features and applies the text returned from the text editor
 * to the selected text sticker.
 */
class TextFeatureFragment : AdAwareFragment(R.layout.fragment_collage_feature_text) {

    private val viewModel by viewModels<TextFeatureViewModel>()

    lateinit var itemAdapter: ItemListAdapter<CollageFeatureIconItem>

    // Views found by id, kept with the fragment
    val viewCache = LinkedHashMap<Int, View>()

    override fun getToolbarMode(): ToolVisibility = ToolVisibility.SHOW

    /** The cached views belong to the view being destroyed: a new view is looked up afresh. */
    override fun clearViewCache() {
        super.clearViewCache()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeResult(
            viewModel.getMainList(),
            IgnoreThrowable,
            TextFeatureListCallback(this)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both are released here, in onDestroy rather than onDestroyView.
        getAdManager().onDestroy()
        collageViewModel().release()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results, or results without data, leave the sticker text unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) return

        // A missing extra becomes empty text, which is applied instead of being skipped.
        val textResult = data.getStringExtra("extrasResultText") ?: ""

        (collageViewModel().selectedItem as? TextSticker)?.apply {
            // Applies only when the selection is a TextSticker. The refresh afterwards redraws it.
            setText(textResult)
            collageViewModel().refresh()
        }
    }
}

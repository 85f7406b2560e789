package panels

import com.allelix.foto.collagemaker.R
import core.AppContextHolder

/**
 * Height in pixels of the editor's bottom panel for each feature destination: the feature bar
 * alone, the tall item pickers (stickers, decorations, emoji, sticker and background layers) and the other
 * tool panels.
 */
object FeatureHeights {
    private fun dp(value: Int): Int = (value * AppContextHolder.context.resources.displayMetrics.density).toInt()

    @JvmStatic
    fun heightForAction(destinationId: Int): Int = when (destinationId) {
        R.id.featureFragment -> dp(112)
        R.id.stickerLayersFragment, R.id.stickersFragment, R.id.decorationsFragment, R.id.emojiFragment,
        R.id.backgroundLayerFragment -> dp(320)
        else -> dp(200)
    }
}

/*
 * Gives the area left for content: the display's full pixel size minus the
 * navigator_feature_height dimension, so 1080x2340 with a 168-pixel value gives 1080x2172.
 */
package app.imaging

import android.content.Context
import android.util.Size
import com.allelix.foto.collagemaker.R

class ScreenSizeProvider(
  private val context: Context
) {
  fun getContentSize(): Size {
    val displayMetrics = context.resources.displayMetrics
    val featureHeight = context.resources.getDimensionPixelSize(R.dimen.navigator_feature_height)
    return Size(displayMetrics.widthPixels, displayMetrics.heightPixels - featureHeight)
  }
}

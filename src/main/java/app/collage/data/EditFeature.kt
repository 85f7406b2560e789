/*
 * Pairs each of the five editing tools with a drawable icon resource and a string resource for its
 * label, so a UI can build the tool list by iterating the constants in declaration order.
 */
package app.collage.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.allelix.foto.collagemaker.R

enum class EditFeature(@DrawableRes val iconRes: Int, @StringRes val nameRes: Int) {
  LAYOUT(R.drawable.feature_pip_template, R.string.text_feature_template),
  BACKGROUND(R.drawable.feature_collage_background, R.string.text_feature_collage_background),
  STICKER(R.drawable.feature_collage_sticker, R.string.text_feature_collage_sticker),
  TEXT_STICKER(R.drawable.feature_collage_text_sticker, R.string.text_feature_collage_text_sticker),
  DRAW(R.drawable.feature_hand_draw, R.string.text_feature_hand_draw)
}

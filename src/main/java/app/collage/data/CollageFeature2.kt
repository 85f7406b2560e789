/*
 * Lists the collage editing features, each pairing a drawable icon with a string name resource, in
 * the enum's declaration order.
 */
package app.collage.data

import com.allelix.foto.collagemaker.R

enum class CollageFeature2(val iconRes: Int, val nameRes: Int) {
    BACKGROUND(R.drawable.feature_collage_background, R.string.text_feature_collage_background),
    RATIO(R.drawable.feature_collage_ratio, R.string.text_feature_collage_ratio),
    STICKER(R.drawable.feature_collage_sticker, R.string.text_feature_collage_sticker),
    TEXT_STICKER(R.drawable.feature_collage_text_sticker, R.string.text_feature_collage_text_sticker);

    companion object
}

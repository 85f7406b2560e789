/*
 * Pairs each collage editing feature with the drawable icon and string label the UI shows for it.
 * The declaration order of the seven entries fixes their ordinals and the order in which values()
 * returns them.
 */
package app.collage.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.allelix.foto.collagemaker.R

/**
 * iconRes and nameRes are ids from the generated R class. The DrawableRes and StringRes
 * annotations are checked by lint, not at runtime.
 */
enum class CollageFeature(
    @DrawableRes val iconRes: Int,
    @StringRes val nameRes: Int
) {
    LAYOUT(
        iconRes = R.drawable.feature_collage_layout,
        nameRes = R.string.text_feature_collage_layout
    ),

    BORDER(
        iconRes = R.drawable.feature_collage_border,
        nameRes = R.string.text_feature_collage_border
    ),

    RATIO(
        iconRes = R.drawable.feature_collage_ratio,
        nameRes = R.string.text_feature_collage_ratio
    ),

    BACKGROUND(
        iconRes = R.drawable.feature_collage_background,
        nameRes = R.string.text_feature_collage_background
    ),

    STICKER(
        iconRes = R.drawable.feature_collage_sticker,
        nameRes = R.string.text_feature_collage_sticker
    ),

    TEXT_STICKER(
        iconRes = R.drawable.feature_collage_text_sticker,
        nameRes = R.string.text_feature_collage_text_sticker
    ),

    ADD_PHOTO(
        iconRes = R.drawable.feature_collage_add_photo,
        nameRes = R.string.text_feature_collage_add_photo
    )
}

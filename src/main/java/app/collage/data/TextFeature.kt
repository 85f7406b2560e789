/*
 * Pairs each text-editing tool with its label string and icon, in an order that fixes the four
 * ordinals. The semicolon ends the entry list before the companion object, which is empty.
 */
package app.collage.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.allelix.foto.collagemaker.R

enum class TextFeature(
    @StringRes val nameRes: Int,
    @DrawableRes val icon: Int
) {
    KEYBOARD(
        nameRes = R.string.text_feature_keyboard,
        icon = R.drawable.ic_text_keyboard
    ),
    STYLE(
        nameRes = R.string.text_feature_style,
        icon = R.drawable.ic_text_style
    ),
    COLORS(
        nameRes = R.string.text_feature_colors,
        icon = R.drawable.ic_text_colors
    ),
    ALIGN(
        nameRes = R.string.text_feature_align,
        icon = R.drawable.ic_text_align
    ),
    ;

    companion object {

    }
}

/*
 * Four text-styling tabs, each mapped to the string resource used as its title.
 */
package app.collage.data

import androidx.annotation.StringRes
import com.allelix.foto.collagemaker.R

enum class TextTab(@StringRes val title: Int) {
    TEXT(title = R.string.text), BORDER(title = R.string.border), SHADOW(title = R.string.shadow), BACKGROUND(title = R.string.background)
}

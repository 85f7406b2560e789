/*
 * Background picker kinds, color and gradient, each pairing a drawable icon with a string label
 * resource.
 */
package app.model2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.allelix.foto.collagemaker.R

enum class BackgroundType(@DrawableRes val iconRes: Int, @StringRes val labelRes: Int) {
    COLOR(R.drawable.ic_fit_color, R.string.colors),
    GRADIENT(R.drawable.ic_fit_gradient, R.string.gradients)
}

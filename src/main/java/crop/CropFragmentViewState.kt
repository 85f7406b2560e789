/*
 * Bundles the theme, aspect ratio and an optional size input into one comparable value.
 */
package crop

import app.sizing.SizeInputData
import aspectratio.AspectRatio
import dradavex.DradavexTheme

data class CropFragmentViewState(
    val dradavexTheme: DradavexTheme,
    val aspectRatio: AspectRatio,
    val sizeInputData: SizeInputData?
)

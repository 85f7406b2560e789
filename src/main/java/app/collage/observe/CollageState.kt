/*
 * Sealed UI state for the collage screen. Its Init case holds the canvas size, an optional
 * background and the layout-change result to bind.
 */
package app.collage.observe

import android.graphics.drawable.Drawable
import android.util.Size
import app.collage4.ChangeImagesCollageUseCase

sealed class CollageState {
    data class Init(
        val size: Size,
        val background: Drawable?,
        val data: ChangeImagesCollageUseCase.CollageChangeResult.DifferentSizeCollageResult
    ) : CollageState()
}

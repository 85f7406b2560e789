/*
 * Background bitmap state: either Idle or a finished bitmap paired with the color it was requested
 * with.
 */
package app.editor.elritec

import android.graphics.Bitmap

sealed class BitmapResult {
    object Idle : BitmapResult()
    data class Success(@JvmField val bitmap: Bitmap, @JvmField val color: Int) : BitmapResult()
}

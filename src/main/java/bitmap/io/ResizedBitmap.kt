/*
 * Wraps one nullable Bitmap with data class equality and copy.
 */
package bitmap.io

import android.graphics.Bitmap

data class ResizedBitmap(val bitmap: Bitmap?)

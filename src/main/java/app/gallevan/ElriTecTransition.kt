/*
 * A value holder for one Bitmap, compared and copied as a data class.
 */
package app.gallevan

import android.graphics.Bitmap

data class ElriTecTransition(val bitmap: Bitmap)

/*
 * Pairs a drawable with an image path string; as a data class, equality and hashing combine both
 * values.
 */
package app.collage.data

import android.graphics.drawable.Drawable

data class PieceData(val drawable: Drawable, val imagePath: String)

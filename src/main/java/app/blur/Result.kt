/*
 * Pairs a background size with an image size.
 */
package app.blur

import android.util.Size

data class Result(val background: Size, val image: Size) {
}

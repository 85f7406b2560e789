package app.util

import android.graphics.Paint
import android.graphics.Typeface

/** Typefaces loaded by font path, and the paint flags of the text styles. */
object TypefaceHelper {

    /** Loaded typefaces by their full font path. */
    @JvmField
    val typefaceCache: HashMap<String, Typeface> = hashMapOf()

    /** Sets [flag] on [paint] when [enabled], clears it otherwise. */
    @JvmStatic
    fun setPaintFlag(paint: Paint, flag: Int, enabled: Boolean) {
        paint.flags = if (enabled) paint.flags or flag else paint.flags and flag.inv()
    }
}

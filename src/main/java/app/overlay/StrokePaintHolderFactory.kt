/*
 * Makes a new StrokePaintHolder for the stored context on every invoke or create call.
 */
package app.overlay

import android.content.Context

class StrokePaintHolderFactory(val context: Context) : () -> StrokePaintHolder {
    override fun invoke(): StrokePaintHolder {
        return StrokePaintHolder(context)
    }

    fun create(): StrokePaintHolder = invoke()
}

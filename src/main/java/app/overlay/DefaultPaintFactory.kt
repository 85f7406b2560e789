/*
 * Singleton factory that returns a new anti-aliased Paint on each call.
 */
package app.overlay

import android.graphics.Paint

object DefaultPaintFactory : () -> Paint {
    override fun invoke() = Paint(Paint.ANTI_ALIAS_FLAG)

    fun create(): Paint = invoke()
}

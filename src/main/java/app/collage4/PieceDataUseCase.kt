/*
 * Decodes every path into a drawable, one after another, and sizes each one for a grid of
 * paths.size pieces. The result keeps drawables index-aligned with paths. A single failed decode
 * throws and abandons the whole list.
 */
package app.collage4

import android.graphics.drawable.Drawable

class PieceDataUseCase(private val drawableUseCase: CollageDrawableUseCase) {

    suspend fun execute(paths: List<String>): PieceDataResult {
        val drawables = mutableListOf<Drawable>()
        paths.forEach { drawables += drawableUseCase.execute(it, paths.size) }
        return PieceDataResult(drawables, paths)
    }

    data class PieceDataResult(val drawables: List<Drawable>, val paths: List<String>) {
        override fun toString(): String = "ResultData(drawables=$drawables, paths=$paths)"
    }
}

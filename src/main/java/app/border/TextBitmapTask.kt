package app.border

import android.graphics.Bitmap
import app.font.model.AbrilFatfaceStyle
import app.font.model.BaseTextStyle
import app.font.model.CamptonBoldStyle
import app.font.model.CamptonPunctuatedStyle
import app.font.model.GagalinStyle
import app.font.model.PantonStyle
import app.font.model.RandomTextStyle
import app.font.model.TextType
import java.util.concurrent.Callable

/**
 * Draws a text template: text in the style of type, its random choices seeded with seed, lines
 * lineSpacing (a fraction of the width) apart, in color; inverted draws white text on color.
 * The pictures are WIDTH pixels wide.
 */
class TextBitmapTask(
    private val type: TextType,
    private val lineSpacing: Float,
    private val text: String,
    private val seed: Long,
    private val color: Int,
    private val inverted: Boolean
) : Callable<Bitmap> {

    override fun call(): Bitmap {
        val style = styleOf(type)
        style.lineSpacing = lineSpacing
        return style.render(text, seed, WIDTH, color, inverted)
    }

    companion object {
        const val WIDTH = 1000

        /** A new style for type; the template types share the six styles in turn. */
        @JvmStatic
        fun styleOf(type: TextType): BaseTextStyle = when (type.ordinal % 6) {
            0 -> PantonStyle()
            1 -> CamptonBoldStyle()
            2 -> AbrilFatfaceStyle()
            3 -> RandomTextStyle()
            4 -> CamptonPunctuatedStyle()
            else -> GagalinStyle()
        }
    }
}

package app.font.model

import android.graphics.Paint
import fonts.FontResult
import selection.ItemPicker

/**
 * A template style with outlined / boxed text layers: besides the fonts, it picks an alignment
 * per layer (alignPicker), seeded with the text's seed.
 */
abstract class BaseStyle(fontNames: List<String>) : BaseTextStyle(fontNames) {

    /** Picks one of left, centre and right. */
    @JvmField
    val alignPicker = ItemPicker(listOf(Paint.Align.LEFT, Paint.Align.CENTER, Paint.Align.RIGHT))

    /** Whether the style outlines its text. */
    open fun isOutlined(): Boolean = true

    override fun loadTypeface(str: String, j: Long): FontResult {
        alignPicker.setSeed(j)
        return super.loadTypeface(str, j)
    }
}

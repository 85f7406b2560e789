package app.font.model

import android.graphics.Rect
import app.text.layout2.ImageSizeProbe
import app.text.layout2.TextBounds

/**
 * Looks of a styled text layer: whether the text is outlined, the padding around it (sizeFactor
 * of the width), the picture behind it (probe, inside bounds(width)) and the part of the picture
 * the text keeps clear of (rect, in percent). The variants here draw no picture.
 */
enum class StyleVariant(
    @JvmField val outlined: Boolean,
    @JvmField val sizeFactor: Float,
    @JvmField val heightRatio: Float,
    @JvmField val rect: Rect?
) {
    CAMPTON_FIRST(false, 0.05f, 1f, null),
    CAMPTON_SECOND(true, 0.05f, 1f, null),
    CAMPTON_THIRD(false, 0.1f, 1f, Rect(10, 0, 10, 0)),
    CAMPTON_FOURTH(true, 0.1f, 1f, Rect(10, 0, 10, 0)),
    GAGALIN_FIRST(false, 0.04f, 0.5f, null),
    GAGALIN_SECOND(true, 0.04f, 0.5f, null),
    GAGALIN_SHORT_TEXT(false, 0.08f, 0.8f, Rect(15, 0, 15, 0)),
    PANTON_FIRST(false, 0.03f, 0.4f, null),
    PANTON_SECOND(true, 0.03f, 0.4f, null);

    /** The picture behind the text; none for these variants. */
    @JvmField
    val probe: ImageSizeProbe? = null

    /** Where the picture goes in a layer f wide. */
    fun bounds(f: Float): TextBounds {
        val bounds = TextBounds()
        bounds.set(0f, 0f, f, f * heightRatio)
        return bounds
    }
}

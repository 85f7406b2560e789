package app.editor.provider

import app.galtaren.GaltaRenRenderer

/**
 * Drops the renderer's built layouts, so the next fit (TextSticker.fitTextSize -> updateLayout)
 * lays the new text out afresh instead of drawing the stale one.
 */
internal fun GaltaRenRenderer.release() {
    layout = null
    curvedLayout = null
}

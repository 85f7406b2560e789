/*
 * Seven editing modes, with NONE first at ordinal zero.
 */
package app.collage.data

enum class EditMode {
    NONE, BG_BLUR, DRAW, COLOR_TEXT, BACKGROUND_TEXT, BORDER_TEXT, SHADOW_TEXT
}

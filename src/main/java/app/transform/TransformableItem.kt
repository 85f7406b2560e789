package app.transform

/**
 * A sticker that can be moved, scaled and rotated on the canvas: the editor's sticker base
 * (text, bitmap and decoration stickers extend it).
 */
typealias TransformableItem = app.editor.item.Sticker

package app.norritro

/** The owner of a brush-layout task (BrushLayoutTask's host); it carries no state. */
class StickerTarget

package sticker.result

/**
 * The request for a new, empty text sticker (the main list's TEXT_STICKER item): unlike
 * [StickerResult] it carries no image; the screen builds the text sticker with its own context.
 */
class TextStickerResult

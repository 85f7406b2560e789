package brushsticker

/** A sticker drawn with the brush (hand draw); selecting one opens the brush tools. */
interface BrushSticker

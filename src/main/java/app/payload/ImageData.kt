package app.payload

/** What a LayoutPair holds second. No file reads a member of it, so it has none. */
class ImageData

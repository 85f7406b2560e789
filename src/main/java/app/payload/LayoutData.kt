package app.payload

/** What a LayoutPair holds first. No file reads a member of it, so it has none. */
class LayoutData

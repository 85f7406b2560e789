package editoritem

/** A tool of the bitmap sticker editor's menu: a feature item (its feature says which tool). */
typealias BitmapToolItem = app.collage.item.FeatureItem

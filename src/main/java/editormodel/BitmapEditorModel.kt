package editormodel

/** What the bitmap editor edits: the selected bitmap sticker. */
typealias BitmapEditorModel = app.BitmapSticker

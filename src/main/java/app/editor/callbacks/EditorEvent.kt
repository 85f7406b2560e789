package app.editor.callbacks

/** The editor's picked-item event: the path of an image chosen in a sticker or emoji panel. */
typealias EditorEvent = String

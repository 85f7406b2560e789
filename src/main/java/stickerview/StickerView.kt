package stickerview

/** The editor's sticker canvas (R.id.stickerView of EditorActivity). */
typealias StickerView = com.albevio.piceditor.photoeffect.view.ZoomStickerView

package app.editor.emoji

import app.model.AssetItem

/** The emoji's file path inside the assets. */
val AssetItem.path: String get() = assetFilePath

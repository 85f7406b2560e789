package app.editor.textfonts

import app.model.AssetFontInfo
import app.model.FontResponse

/** The font's url inside the app's assets. */
val AssetFontInfo.assetUrl: String get() = getAssetUrl()

/** True for a font of the paid set. */
val FontResponse.FontItem.isPremium: Boolean get() = pro

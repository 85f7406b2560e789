package app.fonts

import app.model.AssetFontInfo

/**
 * Named subclass fixing the type argument to List<AssetFontInfo>.
 */
class FontListType : na.a_2<List<AssetFontInfo>>()

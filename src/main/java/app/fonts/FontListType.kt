/*
 * A Gson TypeToken that keeps the generic type List<AssetFontInfo> for deserializing.
 */
package app.fonts

import app.model.AssetFontInfo
import com.google.gson.reflect.TypeToken

class FontListType : TypeToken<List<AssetFontInfo>>()

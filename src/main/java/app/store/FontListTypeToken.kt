/*
 * Captures the generic List<AssetFontInfo> type that LocalFontsCache hands to Gson.
 */
package app.store

import app.collage.data.AssetFontInfo
import com.google.gson.reflect.TypeToken

class FontListTypeToken : TypeToken<List<AssetFontInfo>>()

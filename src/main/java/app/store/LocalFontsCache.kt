/*
 * Loads the bundled font list by reading json/local_fonts.json from assets and parsing it with
 * Gson; a null parse result becomes an empty list.
 */
package app.store

import android.content.Context
import app.collage.data.AssetFontInfo
import app.datasource.FontDataSource
import app.util.StreamUtil
import json.GsonHelper

class LocalFontsCache(val context: Context) : FontDataSource<List<AssetFontInfo>>() {

    override fun load(): List<AssetFontInfo> {
        val json = StreamUtil.readAsset(context, "json/local_fonts.json")
        val listType = FontListTypeToken().type
        return GsonHelper.fromJson<List<AssetFontInfo>>(json, listType) ?: emptyList()
    }
}

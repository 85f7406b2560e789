/*
 * Loads the bundled mask categories by reading json/local_pip.json from assets and parsing it with
 * Gson; a null parse result becomes an empty list.
 */
package app.store

import android.content.Context
import app.collage.data.MaskCategory
import app.datasource.FontDataSource
import app.util.StreamUtil
import json.GsonHelper

class LocalPipLoader(private val context: Context) : FontDataSource<List<MaskCategory>>() {

    @Throws(Exception::class)
    override fun load(): List<MaskCategory> {

        val json = StreamUtil.readAsset(context, "json/local_pip.json")
        val listType = PipListTypeToken().type
        return GsonHelper.fromJson(json, listType) ?: emptyList()
    }
}

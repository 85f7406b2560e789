package textstyle

import app.data.JsonParser
import app.model.EmojiPack
import app.util.StreamUtil
import com.google.gson.reflect.TypeToken
import core.AppContextHolder
import io.reactivex.Single

/**
 * Local emoji packs, read from the bundled json/local_emoji.json each time the Single is
 * subscribed. A null parse result becomes an empty list.
 */
class TextStyleDataSource {

    fun getData(): Single<List<EmojiPack>> = Single.fromCallable {
        val json = StreamUtil.readAsset(AppContextHolder.context, "json/local_emoji.json")
        JsonParser.fromJson<List<EmojiPack>?>(json, object : TypeToken<List<EmojiPack>>() {}.type)
            ?: emptyList()
    }
}

package assets

import app.model.EmojiPack
import textstyle.TextStyleDataSource

/** The bundled emoji packs (json/local_emoji.json), read on the calling thread. */
object EmojiSourceLoader {

    @JvmStatic
    fun loadIndexList(): List<EmojiPack> = TextStyleDataSource().getData().blockingGet()
}

package app.callbacks2

import app.data.RemoteApi
import app.model.StickerPack
import app.model.DecorationsPack
import app.model.EmojiPack
import assets.EmojiSourceLoader
import io.reactivex.Single

/** Decoration packs for the editor's feature bar, from the content service. */
object DecorationRepository {
    @JvmStatic
    fun loadCategories(): Single<List<DecorationsPack>> = RemoteApi.getService().getDecorators()
}

/** Emoji packs for the editor's feature bar, from the app's assets. */
object EmojiRepository {
    @JvmStatic
    fun loadPacks(): Single<List<EmojiPack>> = Single.fromCallable { EmojiSourceLoader.loadIndexList() }
}

/** Sticker packs for the editor's feature bar, from the content service. */
object StickerRepository {
    @JvmStatic
    fun loadCategories(): Single<List<StickerPack>> = RemoteApi.getService().getStickers()
}

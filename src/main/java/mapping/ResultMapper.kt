package mapping

import app.model.StickerPack
import io.reactivex.functions.Function

/** Maps the loaded sticker-store result (a list) to the sticker packs that ItemsViewModel posts. */
class ResultMapper : Function<Any, List<StickerPack>> {
    override fun apply(result: Any): List<StickerPack> = (result as List<*>).filterIsInstance<StickerPack>()

    companion object {
        @JvmField val instance = ResultMapper()
    }
}

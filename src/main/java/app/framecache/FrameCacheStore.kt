package app.framecache

import app.data.JsonParser
import app.model.FramePack
import app.util.StreamUtil
import core.AppContextHolder
import io.reactivex.Single

/**
 * Frame packs listed in the bundled json/frames.json. Each getData call reads the file again when
 * subscribed; a missing file or a null parse result is an error of the returned Single.
 */
class FrameCacheStore {

    fun getData(): Single<List<FramePack>> = Single.fromCallable {
        val json = StreamUtil.readAsset(AppContextHolder.context, "json/frames.json")
        JsonParser.fromJson<List<FramePack>?>(json, FrameListToken().type)
            ?: throw IllegalStateException("Null of frame local")
    }

    companion object {
        /** Version of the frame list format. */
        @JvmField
        var version = 0
    }
}

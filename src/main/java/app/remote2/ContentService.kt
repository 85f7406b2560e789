/*
 * Declares Retrofit GET endpoints that return RxJava Singles, so each request runs when its Single
 * is subscribed. Paths are resolved against the Retrofit base URL. Typed results need a converter
 * on the Retrofit instance, while ResponseBody results come back raw.
 */
package app.remote2

import app.model.DecorationItem
import app.model.DecorationsPack
import app.model.FontResponse
import app.model.FramePack
import app.model.LayerPack
import app.model.StickerItem
import app.model.StickerPack
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import okhttp3.ResponseBody
import io.reactivex.Single

interface ContentService {
    /**
     * The offset is placed in the file name, so offset 2 requests fonts/json/font2.json.
     */
    @GET("fonts/json/font{offset}.json")
    fun getFontPage(@Path("offset") offset: Int): Single<FontResponse>

    @GET("{path}")
    fun getFileByPath(@Path("path") path: String): Single<ResponseBody>

    /** Downloads the file at [url] (relative to the base URL, slashes kept), streamed. */
    @retrofit2.http.Streaming
    @GET
    fun downloadFile(@retrofit2.http.Url url: String): Single<ResponseBody>

    @GET("stickers.json")
    fun getStickers(): Single<List<StickerPack>>

    @GET("frames.json")
    fun getFrames(): Single<List<FramePack>>
    @GET("decorators/decorators.json")
    fun getDecorators(): Single<List<DecorationsPack>>
    /**
     * categoryId is sent as a query parameter, for example taget.json?categoryId=7.
     */
    @GET("taget.json")
    fun getCategoryTargets(@Query("categoryId") categoryId: String
    ): Single<List<DecorationItem>>
    @GET("background_layers.json")
    fun getBackgroundLayers(): Single<List<LayerPack>>

    @GET("stickers_items.json")
    fun getStickerItems(@Query("categoryId") categoryId: String): Single<List<StickerItem>>
}

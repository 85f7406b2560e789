package api

import app.collage.data.FontResponse
import app.collage.data.PackInfo
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The editor content server: sticker packs, font pages and raw files.
 */
interface EditorApi {
    @GET("stickers")
    suspend fun fetchStickers(): List<PackInfo>

    @GET("fonts")
    suspend fun fetchFonts(@Query("storeId") storeId: Int): FontResponse

    /** A file under the server root, e.g. "fonts/files/a.ttf". */
    @GET("{path}")
    suspend fun download(@Path("path", encoded = true) path: String): Response<ResponseBody>
}

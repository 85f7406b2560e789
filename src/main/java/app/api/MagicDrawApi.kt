package app.api

import app.collage.data.MagicDrawResponse
import retrofit2.http.GET

/** Magic-draw brush packs of the filter server. */
interface MagicDrawApi {
    @GET("magic_draws")
    suspend fun fetchMagicDraws(): List<MagicDrawResponse>
}

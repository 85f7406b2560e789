/*
 * Builds the ContentService client on first use. It takes a Retrofit instance for one fixed base
 * URL, set up with the RxJava2 call adapter, a Gson converter and the provider's shared client. If
 * the provider's per-URL cache already holds an instance, that one is reused.
 */
package app.data

import app.remote2.ContentService
import com.google.gson.Gson
import core.RetrofitProvider
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RemoteApi {

    val serviceLazy = lazy {
        val baseUrl = "http://api.server.example:1113/"
        val provider = RetrofitProvider
        val gson = Gson()
        val gsonConverter = GsonConverterFactory.create(gson)
        val cache = provider.retrofitCache
        // One Retrofit instance is cached per base URL
        val cached = cache[baseUrl] as Retrofit?
        val retrofit = if (cached != null) {
            cached
        } else {
            val builder = Retrofit.Builder()
            builder.baseUrl(baseUrl)
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            builder.addConverterFactory(gsonConverter)
            builder.client(provider.clientLazy.value)
            val created = builder.build()
            // Storing the new instance means a later lookup of this base URL in the cache reuses
            // it instead of building another.
            cache[baseUrl] = created
            created
        }
        retrofit.create(ContentService::class.java)
    }

    /**
     * The first call builds the service; later calls return the same instance.
     */
    fun getService(): ContentService = serviceLazy.value
}

package core

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Shared HTTP client and one Retrofit instance per base url (the cache RemoteApi fills).
 */
object RetrofitProvider {

    @JvmField
    val retrofitCache: MutableMap<String, Any> = HashMap()

    @JvmField
    val clientLazy: Lazy<OkHttpClient> = lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }
}

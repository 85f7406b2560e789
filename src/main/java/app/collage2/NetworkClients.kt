package app.collage2

import api.EditorApi
import api.FilterApi
import network.ServiceFactory

/**
 * Provides Retrofit-based API clients with lazy initialization.
 */
object NetworkClients {

    /** Lazy-initialized API client for editor-related requests. */
    @JvmField
    val editorApi: Lazy<EditorApi> = lazy {
        ServiceFactory.create("https://piceditor.service.example:1113/", EditorApi::class.java)
    }

    /** Lazy-initialized API client for filter-related requests. */
    @JvmField
    val filterApi: Lazy<FilterApi> = lazy {
        ServiceFactory.create("https://picfilter.service.example:1111/", FilterApi::class.java)
    }

    /** Access the editor API client. */
    fun getEditorApi(): EditorApi = editorApi.value
}

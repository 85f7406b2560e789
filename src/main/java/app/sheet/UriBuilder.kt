package app.sheet

import android.net.Uri

/** Saves an image file to the gallery and returns its Uri. */
interface UriBuilder {
    fun buildUri(fileName: String, extensions: String, mimeType: String): Uri

    fun save(fileName: String, extensions: String, mimeType: String): Uri =
        buildUri(fileName, extensions, mimeType)
}

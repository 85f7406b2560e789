/*
 * Copies the content at a path into a fresh pip file from CollageFileStore and returns that file's
 * absolute path.
 */
package app.collage5

import android.content.Context
import app.collage2.CollageFileStore
import app.util.StreamUtil

/**
 * Copy image implementation
 */
class ImageCopier(private val context: Context, private val fileProvider: CollageFileStore) {

    /**
     * Copy image by [path] to local file
     */
    suspend fun copyToFile(path: String): String {
        val stream = StreamUtil.openStream(context, path)
            ?: throw Exception("Could not get stream for path $path")
        val file = fileProvider.newPipFile()
        // The copy is skipped when the source already is the new file; a failed copy throws.
        if (path != file.absolutePath && !StreamUtil.copyStreamToFile(stream, file)) {
            throw Exception("Can not copy file")
        }
        return file.absolutePath
    }
}

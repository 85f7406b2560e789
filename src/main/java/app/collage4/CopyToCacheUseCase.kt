/*
 * Copies the content behind a path into a new file from the collage file store and returns the new
 * file's absolute path. StreamUtil opens the input stream, and use closes it after the copy or a
 * throw. A missing stream or a failed copy throws a plain Exception.
 */
package app.collage4

import android.content.Context
import app.collage2.CollageFileStore
import app.util.StreamUtil

open class CopyToCacheUseCase(val context: Context, private val fileFactory: CollageFileStore) {

    /** The file store copies go to (the collage save reads its paths from it too). */
    val storage: CollageFileStore
        get() = fileFactory

    fun copyToCache(path: String): String {
        val stream = StreamUtil.openInputStream(context, path)
        if (stream == null) {
            throw Exception("Could not get stream for path $path")
        } else {
            stream.use {
                val file = fileFactory.newCollageFile()
                // The copy is skipped only when the new file already is the source path, which
                // avoids reading and writing the same file.
                if (path != file.absolutePath) {
                    if (!StreamUtil.copyToFile(stream, file))
                        throw Exception("Can not copy file")
                }
                return file.absolutePath
            }
        }
    }
}

package app.freestyle

import android.content.Context
import app.collage2.CollageFileStore
import app.util.StreamUtil

/**
 * Copies a picked image into the free style folder and returns the copy's path.
 */
class FreeStyleTempFileUseCase(private val context: Context, private val fileProvider: CollageFileStore) {

    fun copyToFile(path: String): String {
        val stream = StreamUtil.openInputStream(context, path)
            ?: throw Exception("Could not get stream for path $path")
        val file = fileProvider.newFreeStyleFile()
        // No copy is made when the source already is the new file.
        if (path != file.absolutePath && !StreamUtil.copyToFile(stream, file)) {
            throw Exception("Can not copy file")
        }
        return file.absolutePath
    }

    operator fun invoke(path: String): String = copyToFile(path)
}

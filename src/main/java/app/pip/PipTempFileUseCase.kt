package app.pip

import android.content.Context
import app.collage2.CollageFileStore
import app.collage5.ImageCopier

/**
 * Copies a picked image into the pip folder and returns the copy's path.
 */
class PipTempFileUseCase(context: Context, fileProvider: CollageFileStore) {

    private val copier = ImageCopier(context, fileProvider)

    suspend fun copyToFile(path: String): String = copier.copyToFile(path)
}

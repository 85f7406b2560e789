package app.data2

import android.content.Context
import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.collage2.CollageFileStore
import data.flow.Result
import java.io.File

class ResourceHolder(
    private val context: Context, private val fileStore: CollageFileStore
) {
    /**
     * The saved project images (the app's folder under Pictures), newest first, as content uris.
     */
    fun getProjects(): Result<List<String>> {
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val folder = fileStore.getPicturesPath()
        val (selection, arg) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            "${MediaStore.Images.Media.RELATIVE_PATH} LIKE ?" to "$folder%"
        } else {
            @Suppress("DEPRECATION")
            "${MediaStore.Images.Media.DATA} LIKE ?" to "%${File.separator}$folder${File.separator}%"
        }
        val uris = ArrayList<String>()
        context.contentResolver.query(
            collection, arrayOf(MediaStore.Images.Media._ID), selection, arrayOf(arg),
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            while (cursor.moveToNext()) {
                uris.add(ContentUris.withAppendedId(collection, cursor.getLong(idColumn)).toString())
            }
        }
        return Result.Success(uris)
    }

    /**
     * Deletes a saved project image: a content uri through the content resolver (which may throw
     * a RecoverableSecurityException for another app's file), a path as a file.
     */
    fun deleteImage(path: String): Result<Boolean> = try {
        val deleted = if (path.startsWith("content://")) {
            context.contentResolver.delete(Uri.parse(path), null, null) > 0
        } else {
            File(path).delete()
        }
        Result.Success(deleted)
    } catch (e: SecurityException) {
        Result.Failure(e)
    }
}

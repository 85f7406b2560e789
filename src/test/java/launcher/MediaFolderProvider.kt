package launcher

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File
import java.io.FileNotFoundException

/**
 * The device's gallery, played by the host: a media provider (authority "media") that lists the
 * image files of one folder as MediaStore image rows (_id, date_added, bucket_display_name, _data,
 * ...) and opens them by their content uri. Not part of the app.
 */
class MediaFolderProvider : ContentProvider() {

    private val images: List<File>
        get() = folder?.listFiles { f -> f.isFile && f.extension.lowercase() in IMAGE_EXTENSIONS }
            ?.sortedBy { it.name }.orEmpty()

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA)
        val cursor = MatrixCursor(columns)
        val id = uri.lastPathSegment?.toLongOrNull()
        // Newest first, as a gallery sorted by date_added desc shows them: the last file is newest.
        images.withIndex().reversed().filter { id == null || it.index + 1L == id }.forEach { (index, file) ->
            cursor.addRow(columns.map { column(it, index + 1L, file) })
        }
        return cursor
    }

    private fun column(name: String, id: Long, file: File): Any? = when (name) {
        MediaStore.MediaColumns._ID -> id
        MediaStore.MediaColumns.DATA -> file.absolutePath
        MediaStore.MediaColumns.DISPLAY_NAME -> file.name
        MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATE_MODIFIED -> 1_000_000L + id
        MediaStore.MediaColumns.BUCKET_DISPLAY_NAME -> file.parentFile?.name ?: ""
        MediaStore.MediaColumns.BUCKET_ID -> (file.parentFile?.absolutePath ?: "").hashCode().toLong()
        MediaStore.MediaColumns.MIME_TYPE -> "image/" + file.extension.lowercase().replace("jpg", "jpeg")
        MediaStore.MediaColumns.SIZE -> file.length()
        else -> null
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val id = uri.lastPathSegment?.toIntOrNull() ?: throw FileNotFoundException(uri.toString())
        val file = images.getOrNull(id - 1) ?: throw FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "webp", "bmp")

        /** The folder whose images the gallery shows (-Dapp.images on the start command). */
        var folder: File? = System.getProperty("app.images")?.let(::File)

        /** Registers the provider for the media authority of the running app. */
        fun install(folder: File? = this.folder) {
            this.folder = folder
            Robolectric.setupContentProvider(MediaFolderProvider::class.java, MediaStore.AUTHORITY)
        }
    }
}

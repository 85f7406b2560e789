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
 * ...), opens them by their content uri, and takes saved images (insert, write, delete) as new
 * rows whose files go under that folder at their RELATIVE_PATH. Not part of the app.
 */
class MediaFolderProvider : ContentProvider() {

    /** One gallery row: an image file and the RELATIVE_PATH it was saved under ("" for the folder's own). */
    private class Row(val file: File, val relativePath: String)

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA)
        val cursor = MatrixCursor(columns)
        val id = uri.lastPathSegment?.toLongOrNull()
        // Newest first, as a gallery sorted by date_added desc shows them: the last row is newest.
        rows.withIndex().reversed().filter { (index, row) ->
            row != null && (id == null || index + 1L == id) && matches(selection, selectionArgs, index + 1L, row)
        }.forEach { (index, row) -> cursor.addRow(columns.map { column(it, index + 1L, row!!) }) }
        return cursor
    }

    /** Understands the plain selections the app sends: "column = ?" and "column LIKE ?". */
    private fun matches(selection: String?, args: Array<out String>?, id: Long, row: Row): Boolean {
        val match = selection?.let { Regex("""\s*(\w+)\s+(=|LIKE)\s+\?\s*""", RegexOption.IGNORE_CASE).matchEntire(it) }
            ?: return true
        val value = column(match.groupValues[1], id, row)?.toString() ?: return false
        val arg = args?.firstOrNull() ?: return false
        return if (match.groupValues[2] == "=") value == arg
        else Regex(arg.split('%').joinToString(".*") { Regex.escape(it) }, RegexOption.IGNORE_CASE).matches(value)
    }

    private fun column(name: String, id: Long, row: Row): Any? = when (name) {
        MediaStore.MediaColumns._ID -> id
        MediaStore.MediaColumns.DATA -> row.file.absolutePath
        MediaStore.MediaColumns.RELATIVE_PATH -> row.relativePath
        MediaStore.MediaColumns.DISPLAY_NAME -> row.file.name
        MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATE_MODIFIED -> 1_000_000L + id
        MediaStore.MediaColumns.BUCKET_DISPLAY_NAME -> row.file.parentFile?.name ?: ""
        MediaStore.MediaColumns.BUCKET_ID -> (row.file.parentFile?.absolutePath ?: "").hashCode().toLong()
        MediaStore.MediaColumns.MIME_TYPE -> "image/" + row.file.extension.lowercase().replace("jpg", "jpeg")
        MediaStore.MediaColumns.SIZE -> row.file.length()
        else -> null
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val id = uri.lastPathSegment?.toIntOrNull() ?: throw FileNotFoundException(uri.toString())
        val row = rows.getOrNull(id - 1) ?: throw FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(row.file, ParcelFileDescriptor.parseMode(mode))
    }

    /** A saved image: a new row whose file lies under the gallery's folder at its RELATIVE_PATH. */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val name = values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: return null
        val relativePath = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) ?: ""
        val file = values.getAsString(MediaStore.MediaColumns.DATA)?.let(::File) ?: File(File(root(), relativePath), name)
        file.parentFile?.mkdirs()
        file.createNewFile()
        rows.add(Row(file, relativePath.trimEnd('/') + "/"))
        return Uri.withAppendedPath(uri, rows.size.toString())
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val id = uri.lastPathSegment?.toIntOrNull() ?: return 0
        val row = rows.getOrNull(id - 1) ?: return 0
        row.file.delete()
        rows[id - 1] = null
        return 1
    }

    override fun getType(uri: Uri): String? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) =
        if (uri.lastPathSegment?.toIntOrNull()?.let { rows.getOrNull(it - 1) } != null) 1 else 0

    companion object {
        private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "webp", "bmp")

        /** The folder whose images the gallery shows (-Dapp.images on the start command). */
        var folder: File? = System.getProperty("app.images")?.let(::File)

        /** The gallery's rows by id - 1; a deleted row stays as null so ids keep their rows. */
        private val rows = ArrayList<Row?>()

        private var savedRoot: File? = null

        /** Where saved images go: the folder, or a temporary one when none was given. */
        private fun root(): File = folder ?: savedRoot ?: kotlin.io.path.createTempDirectory("gallery").toFile().also { savedRoot = it }

        /** Registers the provider for the media authority of the running app, indexing the folder anew. */
        fun install(folder: File? = this.folder) {
            this.folder = folder
            rows.clear()
            // Saved images found under the folder keep their relative path, as the device's index does.
            folder?.walk()?.filter { it.isFile && it.extension.lowercase() in IMAGE_EXTENSIONS }
                ?.sortedBy { it.path }?.forEach { file ->
                    val relative = file.parentFile!!.relativeTo(folder).path
                    rows.add(Row(file, if (relative.isEmpty()) "" else "$relative/"))
                }
            Robolectric.setupContentProvider(MediaFolderProvider::class.java, MediaStore.AUTHORITY)
        }
    }
}

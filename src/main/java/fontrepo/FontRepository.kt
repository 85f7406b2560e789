package fontrepo

import android.net.Uri
import android.provider.OpenableColumns
import app.callbacks.FontFileLoader
import app.model.FontResponse
import core.AppContextHolder
import io.reactivex.Single
import jh.TemplateRepository
import java.io.File

/**
 * Fonts of the editor's font panel: the remote font store (one page per fetch), fonts the user
 * imports from a file, and the download of a remote font.
 */
object FontRepository {

    /** The next page of the remote font store (empty once the last page was read). */
    @JvmStatic
    fun fetchFonts(): Single<List<FontResponse.FontItem>> = TemplateRepository.loadTemplates()

    /**
     * Copies the font file behind uri into the app's "Fonts" folder (the folder of downloaded
     * fonts) and returns the copy. Blocks; call it off the main thread.
     */
    @JvmStatic
    fun importFont(uri: Uri): File {
        val context = AppContextHolder.context
        val dir = File(context.getExternalFilesDir(null), "Fonts")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val resolver = context.contentResolver
        // The display name of the picked file, or the last path segment when the provider has none.
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        } ?: uri.lastPathSegment ?: "font_${System.currentTimeMillis()}.ttf"
        val target = File(dir, File(name).name)
        val input = resolver.openInputStream(uri) ?: throw IllegalStateException("Can not open $uri")
        input.use { source -> target.outputStream().use { source.copyTo(it) } }
        return target
    }

    /** The local path of a remote font, downloading it first when it is not there yet. Blocks. */
    @JvmStatic
    fun getFont(item: FontResponse.FontItem): String = FontFileLoader(item).call() as String
}

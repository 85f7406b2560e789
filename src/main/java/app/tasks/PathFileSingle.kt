package app.tasks

import com.bumptech.glide.Glide
import core.AppContextHolder
import java.io.File
import java.io.IOException
import java.util.concurrent.Callable

/**
 * The file behind a path: a bundled asset ("file:///android_asset/...") is copied once into the
 * cache (under assets/, same relative path) so it can be read as a file; a web address is
 * downloaded; any other path is taken as a file path. A missing file gives null.
 */
class PathFileSingle(private val path: String) : Callable<File?> {
    override fun call(): File? {
        // A web address (a content pack's item) is fetched through Glide's cache, as the editor's
        // other downloads are.
        if (path.startsWith("http")) {
            return Glide.with(AppContextHolder.context).downloadOnly().load(path).submit().get()
        }
        if (!path.startsWith(ASSET_PREFIX)) return File(path).takeIf { it.exists() }
        val assetPath = path.removePrefix(ASSET_PREFIX)
        val context = AppContextHolder.context
        val target = File(File(context.cacheDir, "assets"), assetPath)
        if (!target.exists()) {
            target.parentFile?.mkdirs()
            val temp = File.createTempFile("asset", ".tmp", target.parentFile)
            try {
                context.assets.open(assetPath).use { input ->
                    temp.outputStream().use { input.copyTo(it) }
                }
                if (!temp.renameTo(target) && !target.exists()) {
                    throw IOException("Could not move copied asset into place: $assetPath")
                }
            } finally {
                temp.delete()
            }
        }
        return target
    }

    companion object {
        const val ASSET_PREFIX = "file:///android_asset/"
    }
}

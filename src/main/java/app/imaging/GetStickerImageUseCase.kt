/*
 * Copies a sticker image into saveFile and returns that file, choosing the source by the url's
 * form: an asset path, an http or https address downloaded through Glide, or else a local path or
 * Uri string.
 */
package app.imaging

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import app.compat.FileCopier
import app.util.StreamUtil
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileInputStream
import media.NamedHolder

class GetStickerImageUseCase(
  private val context: Context
) {

  suspend fun execute(url: String, saveFile: File): File =
    when {
      url.startsWith(ASSET_PATH_KEY) -> {
        val stream = StreamUtil.openAsset(context, url.replace(ASSET_PATH_KEY, ""))
          ?: throw Exception("Failed to get stream from file:///android_asset/")
        when (StreamUtil.copyToFile(stream, saveFile)) {
          true -> saveFile
          else -> throw Exception("Failed to copy file")
        }
      }
      url.startsWith("http") -> {
        // Downloaded through Glide's cache, the url also serving as cache key
        val cacheFile = Glide.with(context)
          .downloadOnly()
          .load(NamedHolder(url, url))
          .submit()
          .get()
        when (StreamUtil.copyToFile(FileInputStream(cacheFile), saveFile)) {
          true -> saveFile
          else -> throw Exception("Failed to copy file")
        }
      }
      else -> {
        // An existing path becomes a file Uri, and anything else, such as a content Uri, is parsed
        // as given.
        FileCopier.copy(context, File(url).let { file ->
          if (file.exists()) file.toUri() else Uri.parse(url)
        }, saveFile.toUri())
        saveFile
      }
    }

  private companion object {
    private const val ASSET_PATH_KEY = "file:///android_asset/"
  }
}

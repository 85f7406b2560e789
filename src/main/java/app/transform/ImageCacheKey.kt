package app.transform

import com.bumptech.glide.load.Key
import java.io.File
import java.security.MessageDigest

class ImageCacheKey(val uri: String?, val prefixCacheKey: String = "") : Key {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Without a uri, prefixCacheKey is ignored too. A remote (http) uri reads no file.
        val id = if (uri.isNullOrEmpty()) "" else if (uri.startsWith("http")) {
            "$prefixCacheKey$uri"
        } else {
            // Local files also key on their modification time
            val file = File(uri.replace("file:///", ""))
            "$prefixCacheKey$uri" + "_" + file.lastModified()
        }
        // The key changes whenever the local file's modification time does.
        messageDigest.update(id.toByteArray(Charsets.UTF_8))
    }
}

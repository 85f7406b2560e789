package app.transform

import androidx.activity.q
import b3.Key
import java.io.File
import java.security.MessageDigest

class ImageCacheKey(val uri: String?, val prefixCacheKey: String = "") : Key {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Without a uri, prefixCacheKey is ignored too. When q.r(uri) holds, no file is read.
        val id = if (uri.isNullOrEmpty()) "" else if (q.r(uri)) {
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

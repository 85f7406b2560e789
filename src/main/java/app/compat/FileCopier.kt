package app.compat

import android.content.Context
import android.net.Uri

/**
 * Copies content between uris through the content resolver (file, content and asset uris).
 */
object FileCopier {

    /**
     * Copies everything readable from [from] to [to]; throws when either side cannot be opened.
     */
    @JvmStatic
    fun copy(context: Context, from: Uri, to: Uri) {
        val resolver = context.contentResolver
        val input = resolver.openInputStream(from) ?: throw IllegalStateException("Cannot open $from")
        input.use { source ->
            val output = resolver.openOutputStream(to) ?: throw IllegalStateException("Cannot open $to")
            output.use { target -> source.copyTo(target) }
        }
    }
}

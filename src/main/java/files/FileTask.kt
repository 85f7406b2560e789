package files

import app.util.StreamUtil
import core.AppContextHolder
import io.reactivex.Single
import java.io.File
import java.io.FileNotFoundException
import java.net.URL

/**
 * Brings a file into local storage. [kind] tags the task for its caller; every kind copies.
 */
class FileTask(val kind: Int) {

    /**
     * When subscribed, copies [source] (an http(s) url, an asset url file:///android_asset/..., a
     * uri or a plain path) into [target], replacing its content, and emits [target]. A source that
     * cannot be opened is an error of the returned Single.
     */
    fun prepare(source: String, target: File): Single<File> = Single.fromCallable {
        val input = if (source.startsWith("http://") || source.startsWith("https://")) {
            URL(source).openStream()
        } else {
            StreamUtil.openInputStream(AppContextHolder.context, source)
        } ?: throw FileNotFoundException(source)
        input.use { stream -> target.outputStream().use { stream.copyTo(it) } }
        target
    }
}

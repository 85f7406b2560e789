package util

/** Builds asset urls from a base, a folder path and a file name. */
object UrlUtils {

    /** [base] + [path] + [name], as given (the path carries its own separators). */
    @JvmStatic
    fun join(base: String, path: String, name: String): String = base + path + name

    @JvmStatic
    fun build(base: String, path: String, name: String): String = join(base, path, name)

    @JvmStatic
    fun concat(base: String, path: String, name: String): String = join(base, path, name)
}

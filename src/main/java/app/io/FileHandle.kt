package app.io

import java.io.File

/**
 * Safe access to one stored file: writes go to a template file next to it and replace the stored
 * file only when the write succeeded, so a failed or interrupted write never leaves a half file.
 * Reads and writes of the same path are serialized within the process.
 */
class FileHandle(@JvmField val storeFile: File) {

    /** Where a write is staged before it replaces [storeFile]. */
    fun getTemplateFile(): File = File(storeFile.path + ".new")

    /** Runs [reader] on the stored file; a staged file left by an interrupted write is ignored. */
    fun <T> readWith(reader: (File) -> T): T = synchronized(lockFor(storeFile)) {
        reader(storeFile)
    }

    /** Writes through [writer] into the template file, then moves it over the stored file. */
    fun writeWith(writer: (File) -> Boolean): Boolean = synchronized(lockFor(storeFile)) {
        val template = getTemplateFile()
        template.parentFile?.mkdirs()
        val written = writer(template)
        if (!written) {
            template.delete()
            return@synchronized false
        }
        if (storeFile.exists() && !storeFile.delete()) return@synchronized false
        template.renameTo(storeFile) || template.copyTo(storeFile, overwrite = true).exists()
    }

    companion object {
        private val locks = HashMap<String, Any>()

        private fun lockFor(file: File): Any = synchronized(locks) {
            locks.getOrPut(file.absolutePath) { Any() }
        }
    }
}

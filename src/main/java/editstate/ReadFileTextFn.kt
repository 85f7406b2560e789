/*
 * Reads a whole file as UTF-8 text, or returns an empty string when the file does not exist.
 */
package editstate

import java.io.File
import java.io.FileInputStream

object ReadFileTextFn : (File) -> String {
    override fun invoke(file: File): String = if (file.exists()) {
        FileInputStream(file).reader().use { it.readText() }
    } else {
        ""
    }
}

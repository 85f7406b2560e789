/*
 * File helpers: a recursive delete built on the bottom-up walk, and splitting a name at its last
 * dot.
 */
package app.file

import java.io.File

fun File.deleteRecursively(): Boolean {
    var allDeleted = true
    FileTreeWalker(this).forEach { file ->
        if (!file.delete()) {
            // A failed delete counts only if the file still exists.
            if (file.exists()) allDeleted = false
        }
    }
    return allDeleted
}


fun File.getFileName(): String {
    return this.name.substringBeforeLast(".", this.name)
}

fun File.getNameWithoutExtension(): String {
    return this.name.substringAfterLast('.', "")
}

package media

import java.io.File

/**
 * This class represents a backup file holder.
 */
class BackupFileHolder(val file: File) {

    /**
     * Absolute path plus ".bak", e.g. /a/b.png becomes /a/b.png.bak.
     */
    val backupFile by lazy { File("${file.absolutePath}.bak") }

}

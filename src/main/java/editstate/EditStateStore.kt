package editstate

import core.AppContextHolder
import app.io.FileHandle
import editor.state.StateWrapper
import java.io.File

/**
 * Keeps the current editing state on disk and skips the write when it has not
 * changed since the last save.
 */
object EditStateStore {

    /**
     * Updated only after a successful write, so a failed write is tried again on the next save.
     */
    var lastSavedState = ""
    private val editFileLazy: Lazy<File> = lazy(LastEditFile)
    @JvmField
    val editStoreLazy: Lazy<FileHandle> = lazy(LastEditStore)

    /** The store itself, as Java callers (app/callbacks2/StateRestoreLoader) read it. */
    @JvmField
    val instance = this

    fun save(stateWrapper: StateWrapper) {
        val s = EditStateJson.serializeState(stateWrapper)
        // An unchanged state is serialized but never written.
        if (lastSavedState != s && EditStateJson.writeState(stateWrapper, getEditFile(), true)) {
            lastSavedState = s
        }
    }

    /**
     * The lazy runs LastEditFile once, so directory creation and migration happen only on first
     * access.
     */
    fun getEditFile(): File = editFileLazy.value

    private object LastEditFile : () -> File {
        override fun invoke(): File {
            val ctx = AppContextHolder.context
            val currentEditingDir = File(ctx.filesDir, "CurrentEditing")
            if (!currentEditingDir.exists()) {
                currentEditingDir.mkdirs()
            }
            val wrapperFile = File(currentEditingDir, "lastEditStateWrapperData.txt")
            val lastEditFile = File(ctx.filesDir, "lastEditData.txt")
            // Moves data saved at the old location over to the current one.
            if (!wrapperFile.exists() && !File(wrapperFile.path + ".bak").exists()) {
                val legacyFile = File(lastEditFile.path + ".bak")
                if (legacyFile.exists()) {
                    legacyFile.renameTo(wrapperFile)
                    // lastEditFile is deleted even though legacyFile was the one moved, so no old
                    // copy is picked up later.
                    lastEditFile.delete()
                } else if (lastEditFile.exists()) {
                    lastEditFile.renameTo(wrapperFile)
                }
            }
            return wrapperFile
        }
    }

    private object LastEditStore : () -> FileHandle {
        override fun invoke(): FileHandle {
            return FileHandle(getEditFile())
        }
    }
}

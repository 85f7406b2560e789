package drafts

import core.AppContextHolder
import editstate.EditStateStore
import java.io.File

/**
 * Where the editor keeps the draft of the open project: the state file the delayed saver
 * writes (EditStateStore) and the "Draft Image" folder under filesDir (cleared with the other
 * working files by AssetLoader.CLEAR_FILES).
 */
object DraftStore {

    class DraftFiles {
        /** The saved editor state of the draft. */
        val dataFile: File get() = EditStateStore.getEditFile()

        /** The draft's image folder. */
        fun imageFile(): File = File(AppContextHolder.context.filesDir, "Draft Image")
    }

    @JvmStatic
    val draftFiles: DraftFiles by lazy { DraftFiles() }
}

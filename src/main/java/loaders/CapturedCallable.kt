package loaders

import app.model.PhotoProject
import editor.state.StateWrapper
import editstate.EditStateJson
import java.io.File
import java.util.concurrent.Callable

/**
 * Loads an editor state from what it captured. Kind 2: the saved state file of a project
 * (PhotoProject.stateWrapperFilePath); a missing or unreadable file gives an empty state.
 */
class CapturedCallable(val target: Any, val kind: Int) : Callable<StateWrapper> {
    override fun call(): StateWrapper {
        val project = target as PhotoProject
        return runCatching { EditStateJson.readState(File(project.stateWrapperFilePath)) }.getOrNull() ?: StateWrapper()
    }
}

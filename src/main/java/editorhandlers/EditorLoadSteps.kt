package editorhandlers

import app.callbacks2.AssetLoader
import app.editor.effects.Background
import editor.state.StateWrapper
import editstate.EditStateJson
import editstate.EditStateStore
import io.reactivex.functions.Function
import java.util.concurrent.Callable

/**
 * Clears the working files of the previous editing session (edit store, CurrentEditing,
 * temp background, Draft Image) before a new background is loaded.
 */
class BackgroundPreparer private constructor() : Callable<Any> {
    override fun call(): Any = AssetLoader.CLEAR_FILES.call()

    companion object {
        @JvmField
        val INSTANCE = BackgroundPreparer()
    }
}

/** A freshly loaded background becomes a new editor state with no stickers. */
class BackgroundLoader private constructor() : Function<Background, StateWrapper> {
    override fun apply(background: Background): StateWrapper = StateWrapper(stateBackground = background)

    companion object {
        @JvmField
        val INSTANCE = BackgroundLoader()
    }
}

/**
 * Reads the draft saved by the delayed saver (EditStateStore's edit file). A missing or
 * unreadable draft gives an empty state.
 */
class DraftRestorer private constructor() : Callable<StateWrapper> {
    override fun call(): StateWrapper =
        runCatching { EditStateJson.readState(EditStateStore.getEditFile()) }.getOrNull() ?: StateWrapper()

    companion object {
        @JvmField
        val INSTANCE = DraftRestorer()
    }
}

package mappers

import editor.state.StateWrapper
import io.reactivex.functions.Consumer

/**
 * Prepares a state loaded from a saved project for editing: nothing is selected when it opens.
 */
class ProjectMapper private constructor() : Consumer<StateWrapper> {
    override fun accept(state: StateWrapper) {
        state.resetSelectedStickerIndex()
    }

    companion object {
        @JvmField
        val INSTANCE = ProjectMapper()
    }
}

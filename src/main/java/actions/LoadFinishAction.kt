package actions

import app.textcolor.TextColorPaletteViewModel
import io.reactivex.functions.Action

/**
 * Runs when a panel's list load ends (success or error). Kind 1: the text colour-palette panel,
 * whose clearEvent then re-selects the edited text's palette in the loaded lists.
 */
class LoadFinishAction(private val target: Any, private val kind: Int) : Action {
    override fun run() {
        when (kind) {
            1 -> (target as TextColorPaletteViewModel).clearEvent.setValue(null)
        }
    }
}

package layers

import app.editor.effects.Background
import app.layers.BackdropLoader
import app.model2.Backdrop
import java.util.concurrent.Callable

/**
 * Loads the editor's background for a backdrop (kind 1: a new editor session), see
 * [BackdropLoader]: an image is decoded from its path, a colour becomes a colour background.
 */
class BackdropFunction(val backdrop: Backdrop, val kind: Int) : Callable<Background> {
    override fun call(): Background = BackdropLoader(backdrop).load()
}

package loading

import app.editor.effects.Background
import app.model2.Backdrop
import java.util.concurrent.Callable

/**
 * Turns a chosen backdrop into the editor's background state: an image by its file, a colour by
 * its colour, the default as the plain colour background. [source] tells where the backdrop came
 * from (1: the fit screen); the result does not depend on it.
 */
class BackdropTask(private val backdrop: Backdrop, private val source: Int) : Callable<Background> {
    override fun call(): Background = when (backdrop) {
        is Backdrop.Image -> Background.ImageBackground(backdrop.path)
        is Backdrop.Color -> Background.ColorBackground(backdrop.color)
        else -> Background.ColorBackground()
    }
}

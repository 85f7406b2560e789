package callbacks

import app.textcolor.TextColorPaletteViewModel
import io.reactivex.functions.Consumer

/**
 * Receives a loaded palette set. Kind 8: the text colour-palette panel's PaletteLists (saved
 * palettes and pack palettes) go to its view model.
 */
class PaletteListConsumer(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            8 -> (target as TextColorPaletteViewModel).setPalettes(value as TextColorPaletteViewModel.PaletteLists)
        }
    }
}

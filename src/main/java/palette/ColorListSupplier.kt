package palette

import app.callbacks2.SaveColorTask
import app.model.ColorData
import app.model.ColorPalette
import java.util.concurrent.Callable

/**
 * Work run off the main thread for the palette creator, chosen by [kind]. Kind 0 saves the
 * creator's slots as a custom palette: empty slots (0) are dropped, the rest keep their order,
 * and the palette can be deleted later. Returns the saved palette.
 */
class ColorListSupplier(
    private val data: List<Int>,
    @Suppress("unused") private val kind: Int
) : Callable<ColorPalette> {

    override fun call(): ColorPalette {
        // Only kind 0 (the creator's save click) is in use.
        val palette = ColorPalette(data.filter { it != 0 }.map { ColorData(it) }, true)
        SaveColorTask(palette).run()
        return palette
    }
}

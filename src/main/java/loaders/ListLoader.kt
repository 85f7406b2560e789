package loaders

import app.model.ColorPalettePack
import io.reactivex.Single

/**
 * Source of the colour palette packs: [getData] gives what [load] reads.
 */
abstract class ListLoader {
    abstract fun load(): Single<List<ColorPalettePack>>

    fun getData(): Single<List<ColorPalettePack>> = load()
}

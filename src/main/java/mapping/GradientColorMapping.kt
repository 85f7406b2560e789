package mapping

import app.collage.item.ElriTecGradientColorItem
import app.mapping.Preconditions
import app.model.ColorGradient
import io.reactivex.functions.Function

/**
 * Maps colour gradients one-to-one to their list items, keeping order. [mapper] and [kind] only
 * tag the mapping for its caller.
 */
class GradientColorMapping(val mapper: Preconditions, val kind: Int) :
    Function<List<ColorGradient>, List<ElriTecGradientColorItem>> {

    override fun apply(list: List<ColorGradient>): List<ElriTecGradientColorItem> =
        list.map { ElriTecGradientColorItem(it) }
}

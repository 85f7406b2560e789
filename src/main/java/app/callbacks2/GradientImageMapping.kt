package app.callbacks2

import app.collage.item.ElriTecGradientImageItem
import app.mapping.Preconditions
import app.model.AssetItem
import io.reactivex.functions.Function

/**
 * Maps gradient images one-to-one to their list items, keeping order. [mapper] and [kind] only
 * tag the mapping for its caller.
 */
class GradientImageMapping(val mapper: Preconditions, val kind: Int) :
    Function<List<AssetItem>, List<ElriTecGradientImageItem>> {

    override fun apply(list: List<AssetItem>): List<ElriTecGradientImageItem> =
        list.map { ElriTecGradientImageItem(it) }
}

package app.editor

import app.collage.item.FeatureItem
import app.feature.FeatureItem as EditorFeature
import kotlin.reflect.KClass

/**
 * selectedPosition is a var, so the selection can change without copying; -1 stands for no
 * selection.
 */
data class FeatureData(
    val clazzOfFeature: KClass<*>,
    val listItems: List<FeatureItem>,
    val backItem: EditorFeature?,
    var selectedPosition: Int
) {
    /** The class of the listed features and the add-list entry they belong to, as Java reads them. */
    @JvmField
    val featureClass: KClass<*> = clazzOfFeature

    @JvmField
    val category: EditorFeature? = backItem
}

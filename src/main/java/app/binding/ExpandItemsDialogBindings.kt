package app.binding

import app.collage.item.ValueItem
import app.collage.sizepicker.ExpandItemsDialog
import app.model2.LayerStyle

/** [ExpandItemsDialog.expandType] under the name the colour bindings set it by. */
var ExpandItemsDialog<*>.layerStyle: LayerStyle
    get() = expandType
    set(value) {
        expandType = value
    }

/** [ExpandItemsDialog.indexFilter] under the name the colour bindings set it by. */
var <T : Any> ExpandItemsDialog<T>.indexFinder: ((List<ValueItem<T>>) -> Int?)?
    get() = indexFilter
    set(value) {
        indexFilter = value
    }

package app.collage.sizepicker

import app.collage.item.ValueItem
import io.reactivex.functions.Consumer

/**
 * The dialog's own case of [ExpandDialogConsumer] (kind 0): replaces the dialog's items with the
 * loaded list. Kept apart so the dialog does not need the editor view models that the other kinds
 * of that lambda group cast to.
 */
class ExpandItemsLoadedConsumer(
    private val target: ExpandItemsDialog<Any>
) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(data: Any?) {
        data as List<ValueItem<Any>>
        target.adapter.setItems(data)
    }
}

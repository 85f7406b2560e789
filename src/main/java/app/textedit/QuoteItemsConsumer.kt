package app.textedit

import app.collage.item.QuoteCategoryItem
import io.reactivex.functions.Consumer

/**
 * Puts the loaded quote categories into the text editor's view model: the case 4 of
 * app/gallevan/StateConsumer, on its own so EditTextActivity (which imports it under that name)
 * does not wait on the group's other view models. [kind] is kept for the call shape.
 */
class QuoteItemsConsumer(
    private val viewModel: EditTextViewModel2,
    @Suppress("unused") private val kind: Int
) : Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        viewModel.items.setValueIfNotNull(value as List<QuoteCategoryItem>?)
    }
}

/*
 * Loads quote categories from the view model's repository and wraps each category and its quotes
 * as adapter items, returned as a successful result.
 */
package edittext

import app.adapter.click.QuoteCategoryItem
import app.adapter.click.QuoteItem
import com.allelix.foto.collagemaker.ui.feature.edit.EditTextViewModel
import data.flow.Result

internal suspend fun EditTextViewModel.fetchQuotes(): Result.Success<List<QuoteCategoryItem>> {
    val categories = quoteRepository.getQuotes()
    val result = categories.map { category ->
        val items = category.items.map { quote -> QuoteItem(quote) }
        QuoteCategoryItem(category, items)
    }
    return Result.Success(result)
}

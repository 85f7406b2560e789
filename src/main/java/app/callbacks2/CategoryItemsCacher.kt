package app.callbacks2

import io.reactivex.functions.Consumer

/**
 * Keeps a category's freshly loaded items in [ItemCategoryCache.categoriesByCategoryId] (case 0 of
 * MultiCaseHandler), replacing any list already cached for that id.
 */
class CategoryItemsCacher(private val categoryId: String) : Consumer<List<Any>> {
    override fun accept(items: List<Any>) {
        ItemCategoryCache.categoriesByCategoryId[categoryId] = items
    }
}

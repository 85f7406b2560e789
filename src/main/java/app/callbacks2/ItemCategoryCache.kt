package app.callbacks2

import factory.LazyFactory
import decoration.CategoryDecorationsCache
import decoration.DecorationsCache
import io.reactivex.Single as SingleObservable

object ItemCategoryCache {
    @JvmField val categories = arrayListOf<Any>()
    @JvmField val categoryDataSource = LazyFactory.create(ItemCategoryDataSourceFactory.instance)
    /**
     * A present key returns its stored list without touching CategoryDecorationsCache.
     */
    @JvmField val categoriesByCategoryId = mutableMapOf<String, List<Any>>()

    class ItemCategoryDataSourceFactory : () -> DecorationsCache {
        override fun invoke(): DecorationsCache {
            return DecorationsCache()
        }

        companion object {
            val instance = ItemCategoryDataSourceFactory()
        }
    }

    // Serves cached items for a category, otherwise loads them for that category.
    fun getItemsByCategory(categoryId: String) : SingleObservable<List<Any>> {
        // A miss builds a new CategoryDecorationsCache for this id on every call, passing
        // categoryId to CategoryItemsCacher.
        return if (categoriesByCategoryId.containsKey(categoryId)) {
            SingleObservable.just(categoriesByCategoryId[categoryId])
        } else CategoryDecorationsCache(categoryId).observe().doOnSuccess(
            CategoryItemsCacher(categoryId)
        ) as SingleObservable<List<Any>>
    }
}

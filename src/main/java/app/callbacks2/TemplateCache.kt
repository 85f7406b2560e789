/*
 * Singleton with a shared templates list and a BrushListSource source, built from the factory that
 * LazyFactory.create receives.
 */
package app.callbacks2

import factory.LazyFactory
import app.brushes.BrushListSource

object TemplateCache {
    @JvmField val templates = arrayListOf<Any>()
    @JvmField val templateDataSource = LazyFactory.create(TemplateDataSourceFactory.instance)

    class TemplateDataSourceFactory : () -> BrushListSource {
        override fun invoke(): BrushListSource {
            // Returns a new BrushListSource on every invoke.
            return BrushListSource()
        }

        companion object {
            val instance = TemplateDataSourceFactory()
        }
    }
}

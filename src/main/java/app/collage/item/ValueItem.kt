/*
 * Base for items wrapping one value; isExpandable is final and always true.
 */
package app.collage.item

import androidx.annotation.LayoutRes

abstract class ValueItem<T>(val item: T, @LayoutRes layoutId: Int) : BaseItem(layoutId) {
    final override fun isExpandable() = true
}

package app.collage.item

import androidx.annotation.LayoutRes

/**
 * A row of the expand (picker) dialogs: holds the [data] it shows, bound through its data-binding
 * layout. It is the dialog's ValueItem, [data] its item.
 */
abstract class ExpandBaseItem<T>(val data: T, @LayoutRes layoutId: Int) : ValueItem<T>(data, layoutId)

/** The item's value (same as [ExpandBaseItem.data]). */
val <T> ExpandBaseItem<T>.item: T get() = data

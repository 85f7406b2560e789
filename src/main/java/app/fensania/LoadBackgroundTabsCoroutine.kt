/*
 * A suspending loader that wraps one TabItem per BackgroundType value, in enum order, in a
 * successful Result.
 */
package app.fensania

import app.adapter.click.TabItem
import app.collage.data.BackgroundType
import data.flow.Result

class LoadBackgroundTabsCoroutine : suspend () -> Result<List<TabItem>> {

    override suspend fun invoke(): Result<List<TabItem>> {
        return Result.Success(BackgroundType.values().map { TabItem(it) })
    }
}

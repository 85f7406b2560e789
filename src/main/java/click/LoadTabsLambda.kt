/*
 * Returns a Result.Success holding one TabItem per BackgroundType value, in enum order; it never
 * fails.
 */
package click

import app.adapter.click.TabItem
import app.collage.data.BackgroundType
import data.flow.Result

object LoadTabsLambda {
    suspend fun invoke(): Result<List<TabItem>> {
        val items = BackgroundType.values().map { TabItem(it) }
        return Result.Success(items)
    }
}

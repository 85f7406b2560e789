/*
 * Wraps one TabItem2 per TextTab constant, in declaration order, in Result.Success.
 */
package app.textcolors.ui

import app.adapter.click.TabItem2
import app.collage.data.TextTab
import data.flow.Result

suspend fun colorFeaturesCoroutine(): Result<List<TabItem2>> {
    return Result.Success(TextTab.values().map { TabItem2(it) })
}

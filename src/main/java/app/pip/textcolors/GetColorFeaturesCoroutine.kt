package app.pip.textcolors

import app.adapter.click.TabItem2
import app.collage.data.TextTab
import data.flow.Result

/** Builds one tab item per TextTab value. */
suspend fun getColorFeaturesCoroutine(): Result<List<TabItem2>> {
    // One tab per TextTab value, in declaration order; always Success.
    val features = TextTab.values().map { TabItem2(it) }
    return Result.Success(features)
}

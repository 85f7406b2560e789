/*
 * Builds the tab list for the color picker, one TabItem2 per TextTab constant, always returned as
 * a Success.
 */
package textcolors

import app.adapter.click.TabItem2
import app.collage.data.TextTab
import data.flow.Result

class ColorFeaturesCoroutine {
    suspend operator fun invoke(): Result<List<TabItem2>> = Result.Success(TextTab.values().map { TabItem2(it) })
}

/*
 * Builds one text item per EditFeature value, in declaration order, and returns the list wrapped
 * in Success.
 */
package pip.list

import app.adapter.click.CollageFeatureTextItem
import app.collage.data.EditFeature
import data.flow.Result

suspend fun getMainList(): Result<List<CollageFeatureTextItem>> {
    val list = EditFeature.values().map { feature ->
        CollageFeatureTextItem(feature)
    }.toList()
    return Result.Success(list)
}

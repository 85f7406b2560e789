/*
 * Builds the free-style main list by wrapping every CollageFeature2 value, in declaration order,
 * in a CollageFeatureResItem. The list is always returned as Result.Success.
 */
package app.freestyle.list

import app.adapter.click.CollageFeatureResItem
import app.collage.data.CollageFeature2
import data.flow.Result

@Suppress("FunctionName")
internal suspend fun loadMainList(): Result<List<CollageFeatureResItem>> {
    val features = CollageFeature2.values()
    val destination = ArrayList<CollageFeatureResItem>(features.size)
    for (feature in features) {
        destination.add(CollageFeatureResItem(feature))
    }
    val first = destination.toMutableList()
    return Result.Success(first)
}

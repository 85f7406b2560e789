/*
 * Produces one list item per CollageFeature value, in declaration order, and always returns
 * Success.
 */
package mainlist

import app.adapter.click.CollageFeatureItem
import app.collage.data.CollageFeature
import data.flow.Result

internal class MainListLoadCoroutine {

  suspend fun invokeSuspend(): Result<List<CollageFeatureItem>> {
    return Result.Success(CollageFeature.values().map { CollageFeatureItem(it) }.toMutableList())
  }
}

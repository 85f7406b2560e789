package app.background

import app.adapter.click.TabItem
import app.collage.data.BackgroundType
import data.flow.Result

// Builds one tab item for every background type
internal suspend fun loadTabs(): Result.Success<List<TabItem>> {
    val values = BackgroundType.values()
    // Tab order follows the declaration order of BackgroundType.
    val arrayList = ArrayList<TabItem>(values.size)
    for (value in values) {
        arrayList.add(TabItem(value))
    }
    return Result.Success(arrayList)
}

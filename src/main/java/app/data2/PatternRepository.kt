package app.data2

import android.content.Context
import app.collage.data.AssetItem

class PatternRepository(
    private val context: Context
) {
    private val patterns = arrayListOf<AssetItem>()

    fun loadPatterns(): ArrayList<AssetItem> {
        if (patterns.isEmpty()) {
            // A null listing counts as empty and is tried again on the next call.
            patterns.addAll(
                context.assets.list("pattern/")
                    ?.toList()
                    .orEmpty()
                    .map { AssetItem("file:///android_asset/pattern/${it}") }

            )
        }
        return patterns
    }
}

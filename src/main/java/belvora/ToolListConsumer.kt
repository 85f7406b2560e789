package belvora

import app.collage.item.FeatureItem
import io.reactivex.functions.Consumer

/** Shows a loaded tool list ([BitmapSourceEvent]) in the bitmap editor's menu. */
class ToolListConsumer(private val viewModel: BelvoRaViewModel) : Consumer<List<FeatureItem>> {
    override fun accept(items: List<FeatureItem>) {
        viewModel.items.value = items
    }
}

package framecallbacks

import app.collage.item.FrameCategoryItem
import backgroundframe.BackgroundFrameViewModel
import io.reactivex.functions.Consumer

/** Hands a loaded list to a frame screen's view model; [kind] 2 = the frame categories. */
class FrameResultConsumer(private val target: Any, private val kind: Int) : Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (kind) {
            2 -> (target as BackgroundFrameViewModel).frames.value = value as List<FrameCategoryItem>?
        }
    }
}

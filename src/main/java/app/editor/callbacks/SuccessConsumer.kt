package app.editor.callbacks

import app.welrerio.WelreRioViewModel
import io.reactivex.functions.Consumer
import java.io.File

/**
 * A file that finished loading, handed to a view model with the [key] it was requested under;
 * [kind] picks which: 1 = a layer image of the layer list ([WelreRioViewModel.loadState] gets
 * Success(key, the file's path)).
 */
class SuccessConsumer(private val target: Any, private val key: String, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            1 -> (target as WelreRioViewModel).loadState.setValue(
                WelreRioViewModel.LoadResult.Success(key, (value as File).absolutePath)
            )
        }
    }
}

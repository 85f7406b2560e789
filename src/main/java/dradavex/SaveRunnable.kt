/*
 * Rx action that sets savedUri to the source's uri. setValue requires the main thread.
 */
package dradavex

class SaveRunnable(private val viewModel: CropViewModel, private val uri: SaveSource) : io.reactivex.functions.Action {
    override fun run() {
        viewModel.savedUri.setValue(uri.uri)
    }
}

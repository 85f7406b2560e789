package dradavex

class SaveRunnable(private val viewModel: CropViewModel, private val uri: SaveSource) : bn.a_2 {
    override fun run() {
        // Uses the SaveSource's own URI as given. No new location is made here.
        viewModel.savedUri.k(uri.uri)
    }
}

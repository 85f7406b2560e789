package editor.freestyle

import com.allelix.foto.collagemaker.ui.feature.free_style.feature.selected.replace.ReplaceFreeStyleFragment
import editor.callbacks.FragmentNav
import media.ReplaceResult

internal class ReplaceDataHandler(private val fragment: ReplaceFreeStyleFragment) : (ReplaceResult) -> Unit {
    override operator fun invoke(data: ReplaceResult) {
        // With no selection, nothing changes, but the refresh below still runs.
        val selected = fragment.viewModel.selectedItem
        if (selected != null) {
            // Put the new source at the selected slot and swap in its bitmap
            fragment.viewModel.collage.items[selected.index] = data.color
            selected.bitmap = data.bitmap
            // Observers are notified only after both the item and the bitmap have been replaced.
            fragment.viewModel.notifyCollageChanged()
        }
        FragmentNav.refresh(fragment)
    }
}

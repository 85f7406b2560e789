/*
 * Applies a prepared replacement image in the free style editor. It writes the image's original
 * path into the view model's pieces under the selected sticker's filterColor, puts the image's
 * bitmap on that sticker and refreshes the view model.
 */
package editor.freestyle

import com.allelix.foto.collagemaker.ui.feature.free_style.feature.selected.replace.ReplaceFreeStyleFragment
import editor.callbacks.FragmentNav
import app.freestyle.ChangeImagesFreeStyleUseCase.PreparedImage as ReplaceResult

internal class ReplaceDataHandler(private val fragment: ReplaceFreeStyleFragment) : (ReplaceResult) -> Unit {
    override operator fun invoke(data: ReplaceResult) {
        val selected = fragment.freeStyleViewModel.selectedSticker
        if (selected != null) {
            // Put the new source at the selected slot and swap in its bitmap
            fragment.freeStyleViewModel.state.pieces[selected.filterColor] = data.originalPath
            selected.bitmap = data.bitmap
            fragment.freeStyleViewModel.refresh()
        }
        // Runs even when no sticker is selected, so the fragment is refreshed whether or not a
        // replacement happened.
        FragmentNav.refresh(fragment)
    }
}

/*
 * Turns taps on the background filter list into rendered effects or into opening the glitch adjust
 * screen. The first tap on an item selects and renders it. A second tap on an already selected
 * glitch item opens the adjust screen, whose result the fragment handles.
 */
package backgroundfilter

import app.adapter.flex.ItemAdapter
import adjust.AdjustGlitchRequest
import android.content.Intent
import android.view.View
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.filter.progress.AdjustProgressGlitchActivity
import app.editor.effects.Background.ImageBackground
import app.editor.effects.ImageEffect
import app.listener2.ItemClickListener as OnItemClickListener
import app.collage.item.FilterGlitchItem
import app.collage.item.FilterItem
import app.collage.item.FilterNoneItem as NoFilterItem
import app.model.Effect

class ItemClickListener(private val fragment: BackgroundFilterFragment) : OnItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // A position with no item is ignored.
        val item = fragment.getItemAdapter().getItem(position) ?: return false
        // The no-filter item removes the effect by rendering null and clears the selection.
        if (item is NoFilterItem) {
            fragment.editorViewModel.renderBitmap(null)
            fragment.getItemAdapter().clearSelection()
            return false
        }
        when (item) {
            is FilterGlitchItem -> {
                if (fragment.getItemAdapter().isSelectedAt(position)) {
                    // Opening the adjust screen needs both the background bitmap and a current
                    // filter effect. If either is missing, the tap does nothing.
                    val bitmap = (fragment.editorViewModel.backgroundState.value as? ImageBackground)?.bitmap ?:
                    return false
                    val sticker = (fragment.editorViewModel.stickerState.value as? ImageEffect.FilterEffect) ?: return false
                    val extraData = AdjustGlitchRequest(Effect.GlitchEffect(item.data.path, sticker.adjustProgress))
                    // The bitmap goes to the activity through its static field, not through the
                    // intent.
                    AdjustProgressGlitchActivity.bitmap = bitmap
                    // Request code 107 must match the check in the fragment's onActivityResult.
                    fragment.startActivityForResult(Intent(fragment.requireContext(), AdjustProgressGlitchActivity::class.java).apply {
                        putExtra("extrasTransitionData", extraData)
                    }, 107)
                } else {
                    // Uses the item's freeSize as the effect's second argument.
                    fragment.editorViewModel.renderBitmap(item.data.run {
                        ImageEffect.FilterEffect(androidx.activity.e_2.c(path), freeSize)
                    })
                    fragment.getItemAdapter().selectAt(position)
                }
            }
            is FilterItem -> {
                // Tapping a filter item that is already selected does nothing. Otherwise the
                // filter is applied with a fixed value of 70.
                if (!fragment.getItemAdapter().isSelectedAt(position)) {
                    fragment.editorViewModel.renderBitmap(ImageEffect.FilterEffect(androidx.activity.f_2.d(item.data.path), 70))
                    fragment.getItemAdapter().selectAt(position)
                }
            }
            else -> {
            }
        }
        // Every path returns false.
        return false
    }
}

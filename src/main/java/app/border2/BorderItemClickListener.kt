/*
 * Reacts to taps in the border panel according to the type of the tapped item. A color row applies
 * its border, the none row strips the border from the selected sticker and resets the editor, and
 * the pick row opens a color picker whose choice is applied through BorderWidthChangeHandler. The
 * item is read from the fragment's own adapter, while the selection check uses the adapter passed
 * in.
 */
package app.border2

import android.view.View
import app.BitmapSticker
import app.adapter.flex.ItemAdapter
import app.collage.item.VeldeNexColorItem
import app.collage.item.VeldeNexNoneItem
import app.collage.item.VeldeNexPickItem
import app.collage.sizepicker.ColorPickerDialog
import app.editor.ui.commit
import app.listener2.ItemClickListener
import app.sticker3.TextSticker
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.border.BorderFragment
import vj.PickerState

class BorderItemClickListener(private val fragment: BorderFragment) : ItemClickListener {
  override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
    when (val item = fragment.adapter.getItem(position)) {
      is VeldeNexColorItem -> {
        // Applies the border only when this row is not selected yet.
        if (!adapter.isSelected(position)) {
          BorderFragment.adjustDefaultProgress(fragment)
          BorderFragment.applyBorder(fragment, item.border.value)
          fragment.scrollToItem(position)
        }
      }
      is VeldeNexNoneItem -> {
        fragment.adapter.notifyDataChanged()

        // With no sticker selected, nothing is stripped or committed, but the editor is still
        // reset below.
        val selectedSticker = fragment.stickerViewModel.selectedSticker.value
        if (selectedSticker != null) {
          if (selectedSticker is TextSticker) {
            // OnState clears the stroke and OffState the shadow, as the panel applied them; any
            // other state clears neither.
            when (fragment.borderType) {
              is PickerState.OnState -> selectedSticker.setStrokeStyle(0, 0F)
              is PickerState.OffState -> selectedSticker.setShadow(0, 0F)
              else -> {}
            }
          } else if (selectedSticker is BitmapSticker) {
            selectedSticker.setBitmapStyle(null, 0, 0F)
          }
          fragment.stickerViewModel.commit()
        }
        fragment.resetEditor()
      }
      is VeldeNexPickItem -> {
        ColorPickerDialog(BorderWidthChangeHandler(fragment)).showIfNotShown(fragment.childFragmentManager)
      }
    }
    // Every item type, including ones matched by no branch, ends here with false.
    return false
  }
}

/*
 * Handles taps in MelmeDorFragment's colour list. The custom-colour item opens a picker, and the
 * picked colour is saved later through the dialog's callback. A plain colour item that is not yet
 * selected is saved directly and becomes the selection.
 */
package app.melmedor

import android.view.View
import app.adapter.flex.ItemAdapter
import app.collage.item.VeldeNexColorDataItem
import app.collage.item.VeldeNexPickItem2
import app.collage.sizepicker.ColorPickerDialog
import app.listener2.ItemClickListener
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.dash.MelmeDorFragment

class MelmeDorItemClickListener(val fragment: MelmeDorFragment) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // The item is read from the fragment's adapter, while selection state is changed on the
        // adapter passed in.
        val item = fragment.adapter.getItem(position)

        if (item is VeldeNexPickItem2) {
            // Custom colour: pick it in a dialog, then apply it to the brush
            val dialog = ColorPickerDialog {
                MelmeDorFragment.saveMelmeDor(fragment, it, 14)
            }
            dialog.showIfNotShown(fragment.childFragmentManager)
            // The list loses its selection while the picker is open.
            adapter.deselect()
        } else if (item is VeldeNexColorDataItem && !adapter.isSelected(position)) {
            // Tapping the colour that is already selected does nothing.
            MelmeDorFragment.saveMelmeDor(fragment, item.border.value, 14)
            adapter.select(position)
        }
        // Every branch returns false.
        return false
    }
}

package neonbrush

import android.view.View
import app.adapter.flex.ItemAdapter
import app.collage.item.VeldeNexColorDataItem
import app.collage.item.VeldeNexPickItem2
import app.collage.sizepicker.ColorPickerDialog
import app.listener2.ItemClickListener
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.neon.NeonBrushFragment

/**
 * A colour tap on the neon panel saves the neon brush in that colour; the picker entry opens the
 * colour picker first.
 */
class NeonColorItemListener(private val fragment: NeonBrushFragment) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        when (val item = adapter.getItem(position)) {
            is VeldeNexPickItem2 -> ColorPickerDialog {
                NeonBrushFragment.updateBrush(fragment, it)
            }.showIfNotShown(fragment.childFragmentManager)

            is VeldeNexColorDataItem -> {
                adapter.select(position)
                NeonBrushFragment.updateBrush(fragment, item.border.value)
            }
        }
        return false
    }
}

/*
 * Reacts to taps in the fragment's border list: the none item clears the border, the default item
 * opens a colour picker whose result goes to VeldeNexSizeListener, and an unselected colour item
 * applies its value.
 */
package veldenex

import android.view.View
import app.adapter.flex.ItemAdapter
import app.collage.item.VeldeNexColorItem2
import app.collage.item.VeldeNexDefaultItem
import app.collage.item.VeldeNexNoneItem2
import app.collage.sizepicker.ColorPickerDialog
import app.listener2.ItemClickListener
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.border.VeldeNexFragment

class VeldeNexClickListener(private val fragment: VeldeNexFragment) : ItemClickListener {

    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        val item = fragment.adapter.getItem(position)
        if (item is VeldeNexNoneItem2){
            // Sets both values to zero and redraws the list; unlike colour items, this runs even
            // when the item is already selected.
            fragment.getSharedViewModel().setBorder(0,0f)
            fragment.adapter.notifyDataSetChanged()

        }else if (item is VeldeNexDefaultItem){
            val listener = VeldeNexSizeListener(fragment)
            ColorPickerDialog(listener).showIfNotShown(fragment.childFragmentManager)
        }else if (item is VeldeNexColorItem2 && !adapter.isSelected(position)){
            // ensureDefaultProgress runs before applyBorderWidth, the same order
            // VeldeNexSizeListener uses.
            VeldeNexFragment.ensureDefaultProgress(fragment)
            VeldeNexFragment.applyBorderWidth(fragment,item.color.value)

        }
        return false
    }

}

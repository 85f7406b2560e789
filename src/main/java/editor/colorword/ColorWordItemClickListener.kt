/*
 * Handles taps in the word-colour swatch list: the plain pick item opens a colour picker dialog
 * whose chosen colour goes to the editor, and a colour item applies its current colour at once.
 */
package editor.colorword

import android.view.View
import app.adapter.flex.ItemAdapter
import app.collage.item.BaseItem
import app.collage.item.ColorWordColorItem
import app.collage.item.VeldeNexPickPlainItem
import app.collage.sizepicker.ColorPickerDialog
import app.listener2.ItemClickListener
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.color_word.TextColorWordFragmentEditor

class ColorWordItemClickListener(private val editor: TextColorWordFragmentEditor) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // A position with no swatch yields null, which matches neither branch, so the tap does
        // nothing.
        val item = editor.viewModel.getItem(position) as BaseItem?
        when (item) {
            is VeldeNexPickPlainItem -> {
                ColorPickerDialog(colorCallback = {
                    editor.applyColor(it)
                }).showIfNotShown(editor.childFragmentManager)
            }
            is ColorWordColorItem -> {
                editor.applyColor(item.color.getCurrentColor())
            }
        }
        return false
    }
}

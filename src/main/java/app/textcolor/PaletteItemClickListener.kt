package app.textcolor

import android.view.View
import app.adapter.flex.ItemAdapter
import app.collage.item.ColorPaletteItem
import app.listener2.ItemClickListener
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.TextColorPaletteFragmentEditor

/**
 * A tap on a bundled palette colours the edited text with it; the other list's selection is
 * cleared. Returns false (the row selection is set here).
 */
class PaletteItemClickListener(
    private val fragment: TextColorPaletteFragmentEditor
) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        val item = fragment.adapter.getItem(position) as? ColorPaletteItem ?: return false
        fragment.adapter.select(position)
        fragment.otherAdapter.clearSelection()
        TextColorPaletteFragmentEditor.applyColor(fragment, item.palette)
        return false
    }
}

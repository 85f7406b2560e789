/*
 * Reacts to a tap on a font row. Local and asset fonts apply their path and scroll to the tapped
 * row. Remote fonts are passed to handleFontSelection with false.
 */
package app.editor.textfonts

import app.adapter.flex.ItemAdapter
import android.view.View
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor
import app.collage.item.FontAssetItem
import app.collage.item.LocalFontItem
import app.collage.item.RemoteFontItem
import app.listener2.ItemClickListener

class FontItemClickListener(
    val fragment: TextFontsFragmentEditor
) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // Reads the row from the fragment's own adapter, not the adapter argument.
        val item = fragment.adapter.getItem(position)
        when (item) {
            is LocalFontItem -> {
                fragment.applyFontPath(item.font.filePath)
                fragment.scrollToPosition(position)
            }

            is FontAssetItem -> {
                fragment.applyFontPath(item.font.getAssetUrl())
                fragment.scrollToPosition(position)
            }

            is RemoteFontItem -> {
                fragment.handleFontSelection(item.data, item.fonts, false)
            }
        }
        // Returns false for every row type. Other row types do nothing.
        return false
    }
}

/*
 * Sends a click in the style list to TextTemplateStyleFragment.onTemplateSelected when the item at
 * that position is a TextTemplateItem. Clicks on other item types do nothing.
 */
package app.ui.texttemplate

import android.view.View
import app.adapter.flex.ItemAdapter
import app.collage.item.TextTemplateItem
import app.listener2.ItemClickListener
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.style.TextTemplateStyleFragment

/**
 * Keeps template click behavior out of heavyweight lambdas in the Fragment.
 */
class TemplateClickListener(private val fragment: TextTemplateStyleFragment) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        val clickedItem = fragment.styleAdapter.getItem(position)
        if (clickedItem is TextTemplateItem) {
            TextTemplateStyleFragment.onTemplateSelected(fragment, clickedItem, position)
        }
        // Every click returns false, including the ones passed on above.
        return false
    }
}

/*
 * Fills the edit-text view of EditTextActivity with the content of a tapped quote item, and hides
 * the keyboard when an action fires.
 */
package app.textedit

import android.view.View
import app.adapter.flex.ItemAdapter
import app.collage.item.QuoteItem
import app.photo.AppUtils
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.edit_text.EditTextActivity
import com.albevio.piceditor.photoeffect.view.IEditText
import input.filters.ActionListenerBase

class EditTextItemClickListener(val activity: EditTextActivity) : ActionListenerBase() {
  override fun onItemClick(adapter: ItemAdapter<*>, view: View, i: Int): Boolean {
    // Items that are not QuoteItem are ignored; both paths return false.
    val item = adapter.getItem(i) as? QuoteItem ?: return false
    (activity.findCachedView(R.id.editText) as IEditText).setText(item.quote.content)
    return false
  }

  override fun onAction() {
    AppUtils.hideKeyboard(activity.findCachedView(R.id.editText) as IEditText)
  }
}

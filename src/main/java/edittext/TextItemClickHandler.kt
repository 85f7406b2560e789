/*
 * Handles taps in the quote lists by copying the tapped quote into the edit field, and hides the
 * keyboard when its action runs.
 */
package edittext

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.adapter.click.ActionClickListener
import app.adapter.click.QuoteItem
import app.adapter.flex.ItemAdapter
import app.photo.AppUtils
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.edit.EditCollageTextActivity

class TextItemClickHandler(
    private val activity: EditCollageTextActivity
) : ActionClickListener() {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        val item = adapter.getItem(position)

        // Positions holding anything other than a quote leave the field untouched and report the
        // click as not handled.
        val quoteItem = item as? QuoteItem ?: return false
        (activity.findCachedView(R.id.edt) as AppCompatEditText)
            .setText(quoteItem.data.content)

        return true
    }

    /**
     * Always targets the same edit field that onItemClick writes to.
     */
    override fun execute() {
        AppUtils.hideKeyboard(activity.findCachedView(R.id.edt) as AppCompatEditText)
    }
}

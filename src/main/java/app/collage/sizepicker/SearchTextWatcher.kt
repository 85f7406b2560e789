/*
 * Filters the dialog's adapter as the user types. Each edit stores the trimmed, lowercased query
 * in the adapter and copies the full item list once. It then posts a filter message to the
 * adapter's handler, so only the last edit within a 300 ms pause starts filtering.
 */
package app.collage.sizepicker

import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import com.allelix.foto.collagemaker.R

/**
 * Debounced text search input.
 */
class SearchTextWatcher(private val fragment: ExpandItemsDialog<Any>) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No-op
    }

    override fun afterTextChanged(editable: Editable?) {
        val adapter = fragment.adapter
        adapter.searchQuery = StringBuilder(
            fragment.requireView().findViewById<AppCompatEditText>(R.id.editSearch).text.toString().trim { it <= ' ' }.lowercase()
        )
        val filterAdapter = fragment.adapter
        // The copy is taken only while unfilteredItems is empty, so later edits reuse that first
        // copy instead of the current items.
        if (filterAdapter.unfilteredItems.isEmpty()) {
            filterAdapter.unfilteredItems.addAll(filterAdapter.items.toList())
        }
        val unfilteredItems = filterAdapter.unfilteredItems
        // Replace any pending filter request and run the filter after 300 ms
        filterAdapter.filterHandler.removeMessages(2)
        val handler = filterAdapter.filterHandler
        // Removing message 2 first means typing "cat" quickly leaves one pending request, not
        // three.
        handler.sendMessageDelayed(Message.obtain(handler, 2, unfilteredItems), 300L)
    }
}

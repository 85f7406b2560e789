/*
 * Rebuilds the text the edit would produce in a custom size field, then keeps or drops the whole
 * edit.
 */
package app.ui.listeners

import android.text.InputFilter
import android.text.Spanned

class SizeRangeFilter : InputFilter {

    // Accepts the edit only if the resulting text is a number from 1 to 9999
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val destText = dest.toString()
        val before = destText.substring(0, dstart)
        val after = dest.toString().substring(dend, dest.toString().length)
        val remaining = before + after
        // newText is before + source + after. Typing 3 after "12" gives "123", which is kept;
        // typing 0 into an empty field gives "0", which is dropped. With an empty source, null and
        // "" both delete, so deletions always go through.
        val newText = remaining.substring(0, dstart) + source.toString() +
                remaining.substring(dstart, remaining.length)
        val value = newText.toIntOrNull()
        if (value != null && value in 1..9999) {
            return null
        }
        return ""
    }
}

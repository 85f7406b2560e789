/*
 * Lets an edit through only when the full resulting text is an integer from 1 to 9999.
 */
package input.filters

import android.text.InputFilter
import android.text.Spanned

class DigitRangeFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dStart: Int, dEnd: Int): CharSequence? {
        val output = dest.toString().substring(0, dStart) + dest.toString().substring(dEnd, dest.toString().length)
        val outputWithSource = output.substring(0, dStart) + source.toString() + output.substring(dStart, output.length)
        // Example: "99" with "5" typed at the end gives 995, which is kept; "9999" plus "1" gives
        // 99991, and "0" typed into empty text gives 0, so both are refused.
        val value = outputWithSource.toIntOrNull()
        // Accept the edit only when the resulting text is a number in range
        if (value != null && value in DIGIT_MIN_VALUE..DIGIT_MAX_VALUE) {
            return null
        }

        // An empty replacement drops the typed text, but a deletion's selected range is still
        // removed.
        return ""
    }

    companion object {
        private const val DIGIT_MIN_VALUE = 1
        private const val DIGIT_MAX_VALUE = 9999
    }
}

/*
 * Checks DigitRangeFilter through the InputFilter contract, where null keeps the typed text and an
 * empty string refuses it.
 */
package input.filters

import android.text.SpannableString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The custom export size field takes only whole numbers from 1 to 9999. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DigitRangeFilterTest {

    private val filter = DigitRangeFilter()

    /**
     * Calls the filter as a text field would, with typed replacing current from at to endAt. By
     * default it is an insertion at the end.
     */
    private fun edit(current: String, typed: String, at: Int = current.length, endAt: Int = at) =
        filter.filter(typed, 0, typed.length, SpannableString(current), at, endAt)

    @Test
    fun acceptsNumbersInRangeAndRefusesTheRest() {
        assertNull(edit("12", "3"))
        assertNull(edit("", "9999"))
        // 9999 with one more digit would be 99999, past the top of the range.
        assertEquals("", edit("9999", "9"))
        // A lone 0 is below 1.
        assertEquals("", edit("", "0"))
        assertEquals("", edit("12", "a"))
        // Clearing the last digit would leave no number.
        assertEquals("", edit("5", "", 0, 1))
    }
}

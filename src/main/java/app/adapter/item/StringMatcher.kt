/*
 * Tests whether a possibly null string meets some criterion.
 */
package app.adapter.item

interface StringMatcher {

    fun matches(fullString: String?): Boolean
}

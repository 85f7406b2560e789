/*
 * Holds two public CollageDraft lists, items and selected, which other code fills and reads
 * directly.
 */
package app.data2

import android.content.Context

class DraftStore(
    private val context: Context
) {
    val items = arrayListOf<CollageDraft>()
    val selected = arrayListOf<CollageDraft>()
}

/*
 * Gives lazy access to the private in-app review SharedPreferences, which are opened on the first
 * getPrefs call and reused after.
 */
package app.review

import android.content.Context
import android.content.SharedPreferences

class ReviewPrefs(context: Context) {

    private val prefs = lazy {
        context.getSharedPreferences("in_app_review_pref", Context.MODE_PRIVATE)
    }

    fun getPrefs(): SharedPreferences = prefs.value
}

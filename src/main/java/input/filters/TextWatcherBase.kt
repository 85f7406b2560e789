/*
 * Makes the before-change and on-change callbacks final no-ops, leaving afterTextChanged as the
 * one method subclasses must implement.
 */
package input.filters

import android.text.TextWatcher

abstract class TextWatcherBase : TextWatcher {

    final override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

    final override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
}

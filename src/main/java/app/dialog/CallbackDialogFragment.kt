package app.dialog

import androidx.annotation.LayoutRes

/**
 * Callback holder. The callback stays null until the host assigns it.
 */
abstract class CallbackDialogFragment<CallBack>(@LayoutRes layout: Int = 0) : BaseDialogFragment(layout) {

    var callback: CallBack? = null

    /** The same callback under the name some hosts assign it by. */
    var listener: CallBack?
        get() = callback
        set(value) {
            callback = value
        }
}
